/*
 * Turns a push response into a GameSnapshot made of all event payloads flattened into one list,
 * the game model, the stream, the stream's event ids, the latest value and marker, the player-name
 * map, and the stream's players. GameMapper, StreamMapper and PlayerMapper do the nested
 * conversions. pushResponse.stream is read for its events, its players and the stream itself, so
 * it must be non-null.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.EventEntity;
import com.gc.androidbats.core.network.models.entities.PlayerEntity;
import com.gc.androidbats.core.network.models.entities.StreamEntity;
import com.gc.androidbats.core.network.models.responses.PushResponse;
import com.gc.androidbats.repository.models.basic.Player;

import app.holder.GameSnapshot;
import app.util.ListUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PushMapper {

    public static GameSnapshot toPushRecord(PushResponse pushResponse) {
        return new GameSnapshot(
                flattenEvents(pushResponse),
                GameMapper.toGameModel(pushResponse.game),
                StreamMapper.toStream(pushResponse.stream),
                toEventIds(pushResponse.stream),
                pushResponse.latest,
                pushResponse.marker,
                pushResponse.playerNamesById,
                ListUtils.map(pushResponse.stream.players, new ListUtils.Mapper<PlayerEntity, Player>() {
                    // Every pushed player is mapped with status ACTIVE, since the push data
                    // carries no status.
                    @Override
                    public Player call(PlayerEntity item) {
                        return PlayerMapper.toPlayer(item, Player.Status.ACTIVE);
                    }
                }));
    }

    /**
     * Concatenates the nested event lists in order, so [[e1, e2], [e3]] becomes [e1, e2, e3]. A
     * null outer list yields an empty list.
     */
    private static List<Object> flattenEvents(PushResponse pushResponse) {
        List<Object> flattenedEvents = new ArrayList<>();
        List<List<Object>> jsonArraysOfEvents = pushResponse.listOfEventLists;

        if (jsonArraysOfEvents == null) {
            return flattenedEvents;
        }

        for (List<Object> jsonArray : jsonArraysOfEvents) {
            flattenedEvents.addAll(jsonArray);
        }
        return flattenedEvents;
    }

    /**
     * Stream events are typed loosely, so they are written to JSON with Gson and read back as a
     * list of EventEntity to reach their ids, keeping the stream's event order.
     */
    public static List<String> toEventIds(StreamEntity streamEntity) {
        List<String> eventIds = new ArrayList<>();
        Gson converter = new Gson();
        String json = converter.toJson(streamEntity.events);
        List<EventEntity> events = converter.fromJson(json, new TypeToken<List<EventEntity>>(){}.getType());

        for (EventEntity event : events) {
            eventIds.add(event.getId());
        }
        return eventIds;
    }
}
