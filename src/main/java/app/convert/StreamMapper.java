/*
 * Converts scoring streams between the repository Stream and the network StreamEntity, including
 * the resume log, the archive log and the game clock. Outgoing, toStreamEntity builds the entity
 * from the stream plus a list of event ids turned into refs, then copies sync fields onto it.
 * Incoming, toStream rebuilds the stream, and toStreamBundle pairs it with the parsed events.
 * sabertoothMajorVersion decides how events travel. When it is null, the raw events are kept as a
 * JSON string on the Stream and the event list is empty. When it is set, the events are parsed by
 * EventMapper and the JSON string is null.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.StreamEntity;
import com.gc.androidbats.core.network.models.entities.UserEntity;
import com.gc.androidbats.core.network.models.records.GameClockRecord;
import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.scorekeeping.ui.model.GameClockTimer;

import app.holder.StreamEvents;
import app.util.DateTimeUtils;
import app.util.LoggedException;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class StreamMapper {

    public static StreamEntity.ArchiveLogItem toArchiveEntity(Stream.ArchiveLogItem archiveItem) {
        return new StreamEntity.ArchiveLogItem(
                archiveItem.childId, archiveItem.tsSecondsSince1970, archiveItem.isArchived);
    }

    /**
     * The entity nests the stream id, scorer email and scorer id in a Parent object; toResumeItem
     * flattens them back.
     */
    public static StreamEntity.ResumeLogItem toResumeEntity(Stream.ResumeLogItem resumeItem) {

        String streamId = resumeItem.streamId;
        String scorerEmail = resumeItem.scorerEmail;

        StreamEntity.ResumeLogItem.Parent resumeParent = new StreamEntity.ResumeLogItem.Parent(
                streamId, scorerEmail, resumeItem.scorerId);

        return new StreamEntity.ResumeLogItem(resumeParent, resumeItem.resumeHash, resumeItem.resumedAtSecondsSince1970);
    }

    /**
     * The start time is sent as null and the final constructor argument is null. The events are
     * sent as refs built from eventIds, not as full events.
     */
    static public StreamEntity toStreamEntity(Stream stream, List<String> eventIds) {
        String startTime = null;
        StreamEntity streamEntity;

        // Reporting does not stop the conversion; a non-sabertooth stream is still converted.
        if (!stream.isSabertoothStream()) {
            LoggedException.report("Why are you writing a non-sabertooth stream, huh?");
        }

        streamEntity = new StreamEntity(
                stream.getId(),
                startTime,
                EventMapper.createRefs(eventIds),
                stream.getGameId(),
                TeamMapper.toTeamEntitySport(stream.getSport()),
                GameMapper.toPlayStatusEntity(stream.getPlayStatus()),
                stream.getSabertoothMajorVersion(),
                UserEntity.makeRef(stream.getScorerId()),
                stream.getScoringDeviceId(),
                toResumeEntities(stream.getResumeLog()),
                toArchiveEntities(stream.getArchiveLog()),
                stream.getHomeTeamId(),
                stream.getAwayTeamId(),
                toGameClockRecord(stream.getGameClock()),
                null
        );

        // Runs after construction so the sync metadata lands on the finished entity.
        SyncFieldMapper.copySyncToEntity(streamEntity, stream);
        return streamEntity;
    }

    /**
     * Any state other than RUNNING is sent as PAUSED, and any count mode other than UP is sent as
     * DOWN. A null clock gives null.
     */
    public static GameClockRecord toGameClockRecord(Stream.GameClock gc) {
        return gc != null ? new GameClockRecord(
                gc.state == GameClockTimer.State.RUNNING ? GameClockRecord.State.RUNNING : GameClockRecord.State.PAUSED,
                gc.countMode == GameClockTimer.CountMode.UP ? GameClockRecord.CountMode.UP : GameClockRecord.CountMode.DOWN,
                gc.isEnabled,
                gc.elapsedSecondsAtLastPause,
                gc.startTimeMillis,
                gc.exitTimeMillis)
                : null;
    }

    public static Stream.ArchiveLogItem toArchiveItem(StreamEntity.ArchiveLogItem archiveLogItemEntity) {
        return new Stream.ArchiveLogItem(
                archiveLogItemEntity.childId, archiveLogItemEntity.ts, archiveLogItemEntity.isArchived);
    }

    /**
     * Passes booleans computed from countMode == UP and state == PAUSED, in that order, which is
     * the reverse of the state-then-mode order used by toGameClockRecord.
     */
    public static Stream.GameClock toGameClock(GameClockRecord gc) {
        return gc != null ? new Stream.GameClock(
                gc.countMode == GameClockRecord.CountMode.UP,
                gc.state == GameClockRecord.State.PAUSED,
                gc.isEnabled,
                gc.elapsedSecondsAtLastPause,
                gc.startTimeMillis,
                gc.exitTimeMillis
        ) : null;
    }

    /**
     * Reads parent.id directly, so every resume entity must have a non-null parent.
     */
    public static Stream.ResumeLogItem toResumeItem(StreamEntity.ResumeLogItem resumeLogItemEntity) {
        return new Stream.ResumeLogItem(
                resumeLogItemEntity.parent.id,
                resumeLogItemEntity.parent.scorerEmail,
                resumeLogItemEntity.parent.scorerId,
                resumeLogItemEntity.resumeHash,
                resumeLogItemEntity.ts
        );
    }

    /**
     * A missing scorer ref gives a null scorer id. saveDateString is parsed by
     * DateTimeUtils.parseTimestamp and converted to epoch milliseconds with getTime. A null resume
     * log becomes an empty list, while a null or empty archive log becomes null.
     */
    static public Stream toStream(StreamEntity streamEntity) {
        Stream stream = new Stream(
                streamEntity.getId(),
                eventsJson(streamEntity),
                GameMapper.toPlayStatusModel(streamEntity.status),
                streamEntity.gameId,
                TeamMapper.toCoreSport(streamEntity.sport),
                streamEntity.sabertoothMajorVersion,
                streamEntity.deviceId,
                streamEntity.scorer != null ? streamEntity.scorer.getId() : null,
                toResumeItems(streamEntity.resumeLog),
                toArchiveItems(streamEntity.archiveLog),
                streamEntity.homeId,
                streamEntity.awayId,
                DateTimeUtils.parseTimestamp(streamEntity.saveDateString).getTime(),
                toGameClock(streamEntity.gameClock));

        SyncFieldMapper.copyEntityToSync(stream, streamEntity);
        return stream;
    }

    /**
     * A null or empty input returns null, not an empty list. toResumeItems returns an empty list
     * for null instead, so callers must handle each log differently.
     */
    public static List<Stream.ArchiveLogItem> toArchiveItems(List<StreamEntity.ArchiveLogItem> archiveLog) {
        if (archiveLog == null || archiveLog.isEmpty()) {
            return null;
        }
        List<Stream.ArchiveLogItem> archiveItems = new ArrayList<>();
        for (StreamEntity.ArchiveLogItem archiveItem : archiveLog) {
            archiveItems.add(toArchiveItem(archiveItem));
        }
        return archiveItems;
    }

    /**
     * Both halves read the same entity, and the version check in toEvents and eventsJson means at
     * most one of them carries the events.
     */
    public static StreamEvents toStreamBundle(StreamEntity streamEntity) {
        Stream stream = toStream(streamEntity);
        List<Event> events = toEvents(streamEntity);
        return new StreamEvents(stream, events);
    }

    public static List<StreamEntity.ArchiveLogItem> toArchiveEntities(List<Stream.ArchiveLogItem> archiveLog) {
        if (archiveLog == null || archiveLog.isEmpty()) {
            return null;
        }
        List<StreamEntity.ArchiveLogItem> archiveItems = new ArrayList<>();
        for (Stream.ArchiveLogItem archiveItem : archiveLog) {
            archiveItems.add(toArchiveEntity(archiveItem));
        }
        return archiveItems;
    }

    /**
     * A null version gives an empty list because eventsJson keeps those events as JSON text on the
     * Stream instead.
     */
    private static List<Event> toEvents(StreamEntity streamEntity) {
        return streamEntity.sabertoothMajorVersion == null
                ? new ArrayList<>()
                : EventMapper.fromJsonEvents(streamEntity.events);
    }

    public static List<Stream.ResumeLogItem> toResumeItems(List<StreamEntity.ResumeLogItem> resumeLog) {
        if (resumeLog == null) {
            return new ArrayList<>();
        }
        List<Stream.ResumeLogItem> resumeItems = new ArrayList<>();
        for (StreamEntity.ResumeLogItem resumeItem : resumeLog) {
            resumeItems.add(toResumeItem(resumeItem));
        }
        return resumeItems;
    }

    /**
     * Produces JSON only for a stream with a null version and non-null events; in every other case
     * it returns null.
     */
    private static String eventsJson(StreamEntity streamEntity) {
        return streamEntity.sabertoothMajorVersion == null
                && streamEntity.events != null
                ? new Gson().toJson(streamEntity.events)
                : null;
    }

    /**
     * A null or empty resume log returns null rather than an empty list, matching
     * toArchiveEntities.
     */
    public static List<StreamEntity.ResumeLogItem> toResumeEntities(List<Stream.ResumeLogItem> resumeLog) {
        if (resumeLog != null && !resumeLog.isEmpty()) {
            List<StreamEntity.ResumeLogItem> resumeItems = new ArrayList<>();
            for (Stream.ResumeLogItem resumeItem : resumeLog) {
                resumeItems.add(toResumeEntity(resumeItem));
            }
            return resumeItems;
        }

        return null;
    }

}
