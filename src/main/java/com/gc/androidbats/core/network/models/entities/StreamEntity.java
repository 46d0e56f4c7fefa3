/*
 * Gson model of a game's scoring stream: a BaseEntity tagged "stream" that records the game and
 * team ids, sport, play status, scorer and device. It also holds resume and archive logs and a
 * game clock. ArchiveLogItem and ResumeLogItem are the immutable entries of those two logs, and
 * Parent is the record named inside a resume entry. StreamEntityFromPush builds on the same
 * constructor.
 */
package com.gc.androidbats.core.network.models.entities;

import com.gc.androidbats.core.network.models.records.GameClockRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamEntity extends BaseEntity {
    /**
     * Declared as Object, so Gson fills it with its generic map, list, string, number or boolean
     * form rather than a typed model.
     */
    public final Object events;
    @SerializedName("game_id")
    public final String gameId;
    public final TeamEntity.Sport sport;
    public final GameEntity.PlayStatus status;
    /**
     * Boxed Integer, so an absent value stays null rather than 0.
     */
    @SerializedName("sabertooth_major_version")
    public final Integer sabertoothMajorVersion;
    public final UserEntity scorer;
    @SerializedName("device_id")
    public final String deviceId;
    @SerializedName("home_id")
    public final String homeId;
    @SerializedName("away_id")
    public final String awayId;
    @SerializedName("resume_log")
    public final List<ResumeLogItem> resumeLog;
    @SerializedName("archive_log")
    public final List<ArchiveLogItem> archiveLog;
    @SerializedName("game_clock")
    public final GameClockRecord gameClock;

    /**
     * The argument order differs from the field order: homeId and awayId come after the logs, and
     * saveDateString comes last. Callers passing positionally must follow the signature, not the field
     * list.
     */
    public StreamEntity(String entityId, String referenceId, Object events, String gameId, TeamEntity.Sport sport,
                        GameEntity.PlayStatus status, Integer sabertoothMajorVersion, UserEntity scorer,
                        String deviceId, List<ResumeLogItem> resumeLog, List<ArchiveLogItem> archiveLog,
                        String homeId, String awayId, GameClockRecord gameClock, String saveDateString) {
        // saveDateString, last in the argument list, is handed to BaseEntity together with the two
        // ids.
        super(entityId, referenceId, saveDateString);

        this.events = events;
        this.gameId = gameId;
        this.sport = sport;
        this.status = status;
        this.sabertoothMajorVersion = sabertoothMajorVersion;
        this.scorer = scorer;
        this.deviceId = deviceId;
        this.resumeLog = resumeLog;
        this.archiveLog = archiveLog;
        this.homeId = homeId;
        this.awayId = awayId;

        this.gameClock = gameClock;
    }

    /**
     * Type tag for this subclass; StreamEntityFromPush inherits it unchanged.
     */
    @Override
    protected String objectType() {
        return "stream";
    }

    /**
     * One archive-log entry: a child id, a numeric ts and whether that child is archived. The
     * primitive fields read as 0 and false when Gson finds them missing.
     */
    public final static class ArchiveLogItem {
        @SerializedName("child_id")
        public final String childId;
        public final double ts;
        @SerializedName("is_archived")
        public final boolean isArchived;

        public ArchiveLogItem(String childId, double ts, boolean isArchived) {
            this.childId = childId;
            this.ts = ts;
            this.isArchived = isArchived;
        }
    }

    /**
     * One resume-log entry, pairing a resume_hash and ts with the Parent record it names.
     */
    public final static class ResumeLogItem {
        public final Parent parent;
        @SerializedName("resume_hash")
        public final String resumeHash;
        public final double ts;

        public ResumeLogItem(Parent parent, String resumeHash, double ts) {
            this.parent = parent;
            this.resumeHash = resumeHash;
            this.ts = ts;
        }

        public final static class Parent {
            public final String id;
            @SerializedName("scorer_email")
            public final String scorerEmail;
            @SerializedName("scorer_id")
            public final String scorerId;

            public Parent(String id, String scorerEmail, String scorerId) {
                this.id = id;
                this.scorerEmail = scorerEmail;
                this.scorerId = scorerId;
            }
        }
    }
}
