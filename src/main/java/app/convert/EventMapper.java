/*
 * Converts between stored event models and network event entities, singly and in lists. Event data
 * travels as a JSON string on the model and as a parsed Gson object on the entity. Timestamps are
 * milliseconds on the model and epoch seconds on the entity. Sync fields are copied across by
 * SyncFieldMapper after each object is built.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.EventEntity;
import com.gc.androidbats.repository.models.basic.Event;

import app.util.DateTimeUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EventMapper {

	public static EventEntity toEntity(Event model) {
		// The model's millisecond creation timestamp is turned into seconds, so any sub-second
		// part does not reach the entity.
		EventEntity entity = new EventEntity(
			model.getId(),
			(new Gson()).fromJson(model.getEventDataJson(), Object.class),
			model.getDeviceId(),
			DateTimeUtils.millisToSeconds(model.getCreationTimestamp()),
			model.getStreamId()
		);
		SyncFieldMapper.copySyncToEntity(entity, model);
		return entity;
	}

	public static Event toModel(EventEntity entity, int sequenceNumber) {
		Event model = new Event(
			entity.getId(),
			entity.streamId,
			DateTimeUtils.epochSecondsToMillis(entity.createdAtSecondsSinceEpoch),
			entity.deviceId,
			sequenceNumber,
			(new Gson()).toJson(entity.eventData)
		);
		SyncFieldMapper.copyEntityToSync(model, entity);
		return model;
	}

	public static List<Event> fromJsonEvents(Object eventsJson) {
		List<Event> events = new ArrayList<>();
		Gson converter = new Gson();

		// Re-serialising the loose object and parsing it again with a typed TypeToken turns a
		// generic Gson tree, such as a list of maps, into typed EventEntity objects.
		String json = converter.toJson(eventsJson);
		List<EventEntity> entities = converter.fromJson(json, new TypeToken<List<EventEntity>>(){}.getType());
		// The list index becomes the sequence number, so the first entity gets 0 and the third
		// gets 2.
		for (int i = 0; i < entities.size(); i++) {
			events.add(toModel(entities.get(i), i));
		}

		return events;
	}

	public static List<EventEntity> toEntities(List<Event> events) {
		List<EventEntity> output = new ArrayList<>();

		for (Event e : events) {
			output.add(toEntity(e));
		}

		return output;
	}

	public static List<EventEntity> createRefs(List<String> eventIds) {
		// A null id list gives null rather than an empty list.
		if (eventIds == null) return null;
		List<EventEntity> refs = new ArrayList<>();
		for (String eventId : eventIds) {
			refs.add(EventEntity.createRef(eventId));
		}
		return refs;
	}
}
