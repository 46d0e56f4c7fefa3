/*
 * Persisted record of one scorekeeping stream for a game, stored as a Realm object that takes part
 * in indexing and sync. Enums such as play status and sport are kept as their name strings. The
 * resume and archive logs are kept as Gson JSON strings, with list caches that are not stored and
 * are filled on first read. Game clock state is spread across plain columns: getGameClock rebuilds
 * a GameClock value from them, and setGameClock copies them back from a live GameClockTimer. The
 * effective play status combines the stored status with the newest known change timestamp, so a
 * LIVE stream that has gone stale reads as ABANDONED.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.datastore.IndexableModel;
import com.gc.androidbats.repository.datastore.SyncableModel;
import com.gc.androidbats.repository.models.basic.Game.PlayStatus;
import com.gc.androidbats.scorekeeping.ui.model.GameClockTimer;

import app.util.DateTimeUtils;
import app.util.LoggedException;
import app.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import timber.log.Timber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Stream extends RealmObject implements IndexableModel, SyncableModel {
    @PrimaryKey
    private String id;
    /**
     * Event JSON for legacy streams only; getLegacyEventsJson stops returning it once a sabertooth
     * major version is set.
     */
    private String eventsJson;
    /**
     * Persisted Gson form of the archive log; archiveLogItems below is only a cache built from it.
     */
    private String archiveLogItemsJson;
    @Required
    private String lastModifyingAppId;
    @Required
    private String lastModifyingAppVersion;
    @Required
    private String creatingAppId;
    @Required
    private String creatingAppVersion;
    @Required
    private String playStatusValue;
    @Required
    private String gameId;
    @Required
    private String sportValue;
    /**
     * Null marks a legacy stream. Any value makes isSabertoothStream true, and
     * setSabertoothMajorVersion refuses to lower it.
     */
    private Integer sabertoothMajorVersion;
    private String scoringDeviceId;
    private String scorerId;
    private String resumeLogItemsJson;
    private String homeTeamId;
    @Required
    private String awayTeamId;
    /**
     * Last fallback in getClientOrServerChangeTimestamp, used after changeTimestamp and
     * serverChangedTimestamp are both null.
     */
    @Required
    private Long syncTimestamp;
    @Required
    private Long changeTimestamp;
    private Long serverChangedTimestamp;

    /**
     * Realm does not store these two lists; getResumeLog and getArchiveLog decode them from the
     * JSON columns and keep them for later calls.
     */
    @Ignore
    private List<ResumeLogItem> resumeLogItems;
    @Ignore
    private List<ArchiveLogItem> archiveLogItems;

    /**
     * The clock is spread across columns so Realm can store it; getGameClock and setGameClock
     * convert between these columns and the clock types.
     */
    private boolean gameClockIsCountingUp;
    private boolean gameClockIsPaused;
    private boolean gameClockIsEnabled;
    private Long gameClockElapsedSecondsAtLastPause;
    /**
     * A null start time makes getGameClock report the clock as paused, whatever gameClockIsPaused
     * holds.
     */
    private Long gameClockStartTimeMillis;
    private Long gameClockExitTimeMillis;


    public Stream() {}

    /**
     * Builds a stream from domain values, turning enums into names and serializing both logs to
     * JSON while also caching the given lists. Gson writes a null list as the string null. That
     * string decodes back to null, so the first read replaces it with an empty list.
     */
    public Stream(
            final String id,
            final String eventsJson,
            final Game.PlayStatus playStatus,
            final String gameId,
            final Sport sport,
            final Integer sabertoothMajorVersion,
            final String scoringDeviceId,
            final String scorerId,
            final List<ResumeLogItem> resumeLogItems,
            final List<ArchiveLogItem> archiveLogItems,
            final String homeTeamId,
            final String awayTeamId,
            final Long serverChangedTimestamp,
            final GameClock clock
    ) {
        this.setId(id);
        this.setEventsJson(eventsJson);
        this.setPlayStatus(playStatus);
        this.setGameId(gameId);
        this.setSport(sport);
        // Assigned directly, so the downgrade check in setSabertoothMajorVersion does not run
        // during construction.
        this.sabertoothMajorVersion = sabertoothMajorVersion;
        this.setScoringDeviceId(scoringDeviceId);
        this.setScorerId(scorerId);
        this.setHomeTeamId(homeTeamId);
        this.setAwayTeamId(awayTeamId);
        this.setServerChangedTimestamp(serverChangedTimestamp);

        Gson gson = new Gson();

        this.resumeLogItems = resumeLogItems;
        this.setResumeLogItemsJson(gson.toJson(resumeLogItems));

        this.archiveLogItems = archiveLogItems;
        this.setArchiveLogItemsJson(gson.toJson(archiveLogItems));

        if (clock != null) {
            // Booleans are derived from the clock's enums: only UP counts as counting up and only
            // PAUSED counts as paused.
            this.gameClockIsCountingUp = clock.countMode == GameClockTimer.CountMode.UP;
            this.gameClockIsPaused = clock.state == GameClockTimer.State.PAUSED;
            this.gameClockIsEnabled = clock.isEnabled;
            this.gameClockElapsedSecondsAtLastPause = clock.elapsedSecondsAtLastPause;
            this.gameClockStartTimeMillis = clock.startTimeMillis;
            this.gameClockExitTimeMillis = clock.exitTimeMillis;
        } else {
            // With no clock given, the stream starts with a disabled, paused, count-up clock at
            // zero elapsed seconds and zero times.
            this.gameClockIsCountingUp = true;
            this.gameClockIsPaused = true;
            this.gameClockIsEnabled = false;
            this.gameClockElapsedSecondsAtLastPause = 0L;
            this.gameClockStartTimeMillis = 0L;
            this.gameClockExitTimeMillis = 0L;
        }
    }

    /**
     * Builds a minimal live baseball stream at sabertooth major version 1, with no events, logs,
     * scorer, device, server timestamp or clock. teamTwoUuid is passed as the home team and
     * teamOneUuid as the away team.
     */
    public static Stream makeFakeStream(
            final String streamUuid,
            final String gameUuid,
            final String teamOneUuid,
            final String teamTwoUuid
    ) {
        return new Stream(
                streamUuid,
                null,
                Game.PlayStatus.LIVE,
                gameUuid,
                Sport.BASEBALL,
                1,
                null,
                null,
                null,
                null,
                teamTwoUuid,
                teamOneUuid,
                null,
                null
        );
    }

    public String getId() {
        return id;
    }

    private void setId(final String id) {
        this.id = id;
    }

    private void setEventsJson(final String eventsJson) {
        this.eventsJson = eventsJson;
    }

    /**
     * For sabertooth streams this reports the condition and returns an empty string; the reported
     * message points to Realm for their events. Only streams with a null major version get the
     * stored JSON.
     */
    public String getLegacyEventsJson() {
        if (this.isSabertoothStream()) {
            LoggedException.report("Is a sabertooth stream - query realm for events");
            return "";
        } else {
            return eventsJson;
        }
    }

    private String getArchiveLogItemsJson() {
        return this.archiveLogItemsJson;
    }

    private void setArchiveLogItemsJson(final String archiveLogItemsJson) {
        this.archiveLogItemsJson = archiveLogItemsJson;
    }

    /**
     * Only the newest entry, the last in the log, decides the result; an empty log means not
     * archived. For example, a log of [archived, unarchived] reads as false.
     */
    public boolean isArchived() {
        List<ArchiveLogItem> archiveLog = this.getArchiveLog();
        return archiveLog.size() > 0 && archiveLog.get(archiveLog.size()-1).isArchived;
    }

    /**
     * The timestamp is in seconds since 1970, as the tsSecondsSince1970 field name says. The JSON
     * is rewritten so the appended item is persisted.
     */
    public void archive(final String archiverId) {
        // Appends to the cached list that getArchiveLog returns and then re-serializes it, so the
        // cache and the stored JSON stay in step. Dividing by 1000.0 keeps the fractional seconds.
        List<ArchiveLogItem> archiveLog = this.getArchiveLog();
        archiveLog.add(new ArchiveLogItem(
                archiverId,
                (new Date()).getTime() / 1000.0,
                true
        ));
        this.archiveLogItems = archiveLog;
        this.setArchiveLogItemsJson(new Gson().toJson(archiveLog));
    }

    /**
     * Decodes the JSON once and caches the list; null JSON yields an empty list, which is cached
     * too. Callers get the cached list itself, so adding to it changes the cache but not the
     * stored JSON until something re-serializes it, as archive does.
     */
    public List<ArchiveLogItem> getArchiveLog() {
        if (this.archiveLogItems == null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ArchiveLogItem>>(){}.getType();
            this.archiveLogItems = gson.fromJson(getArchiveLogItemsJson(), type);
            if (this.archiveLogItems == null) {
                this.archiveLogItems = new ArrayList<>();
            }
        }
        return this.archiveLogItems;
    }

    @Override public String getLastModifyingAppId() {
        return lastModifyingAppId;
    }

    @Override public void setLastModifyingAppId(final String lastModifyingAppId) {
        this.lastModifyingAppId = lastModifyingAppId;
    }

    @Override public String getLastModifyingAppVersion() {
        return lastModifyingAppVersion;
    }

    @Override
    public void setLastModifyingAppVersion(final String lastModifyingAppVersion) {
        this.lastModifyingAppVersion = lastModifyingAppVersion;
    }

    @Override public String getCreatingAppId() {
        return creatingAppId;
    }

    @Override public void setCreatingAppId(final String creatingAppId) {
        this.creatingAppId = creatingAppId;
    }

    @Override public String getCreatingAppVersion() {
        return creatingAppVersion;
    }

    @Override public void setCreatingAppVersion(final String creatingAppVersion) {
        this.creatingAppVersion = creatingAppVersion;
    }

    private String getPlayStatusValue() {
        return playStatusValue;
    }

    private void setPlayStatusValue(final String playStatusValue) {
        this.playStatusValue = playStatusValue;
    }

    /**
     * Converts the stored name back with StringUtils.enumValueOf, the counterpart of the
     * StringUtils.enumName call in setPlayStatus.
     */
    public PlayStatus getPlayStatus() {
        return StringUtils.enumValueOf(Game.PlayStatus.class, this.getPlayStatusValue());
    }

    public void setPlayStatus(final PlayStatus playStatus) {
        this.setPlayStatusValue(StringUtils.enumName(playStatus));
    }

    public String getGameId() {
        return gameId;
    }

    private void setGameId(final String gameId) {
        this.gameId = gameId;
    }

    private String getSportValue() {
        return sportValue;
    }

    private void setSportValue(final String sportValue) {
        this.sportValue = sportValue;
    }

    /**
     * Sport.valueOf needs the stored string to match a Sport constant name exactly.
     */
    public Sport getSport() { return Sport.valueOf(this.getSportValue()); }

    private void setSport(final Sport sport) {
        this.setSportValue(StringUtils.enumName(sport));
    }

    public Integer getSabertoothMajorVersion() {
        return sabertoothMajorVersion;
    }

    /**
     * Allows an equal or higher version and rejects a lower one once a version is set. For
     * example, at version 2, passing 1 throws IllegalArgumentException while passing 2 or 3
     * succeeds. Setting a version on a legacy stream makes it a sabertooth stream.
     */
    public void setSabertoothMajorVersion(final int sabertoothMajorVersion) {
        if (this.getSabertoothMajorVersion() != null
                && this.getSabertoothMajorVersion() > sabertoothMajorVersion) {
            throw new IllegalArgumentException(
                    "Tried to downgrade sabertooth version from " + this.getSabertoothMajorVersion()
                            + " to %i" + sabertoothMajorVersion
            );
        }
        this.sabertoothMajorVersion = sabertoothMajorVersion;
    }

    public boolean isSabertoothStream() {
        return this.getSabertoothMajorVersion() != null;
    }

    public String getScoringDeviceId() {
        return scoringDeviceId;
    }

    private void setScoringDeviceId(final String scoringDeviceId) {
        this.scoringDeviceId = scoringDeviceId;
    }

    public String getScorerId() {
        return scorerId;
    }

    private void setScorerId(final String scorerId) {
        this.scorerId = scorerId;
    }

    /**
     * Returns a new immutable GameClock on each call; the snapshot is detached from the stream, so
     * clock changes must go through setGameClock.
     */
    public GameClock getGameClock() {
        // A clock that has no start time is reported as paused.
        boolean isPaused = this.gameClockStartTimeMillis == null || this.gameClockIsPaused;
        return new GameClock(
                this.gameClockIsCountingUp,
                isPaused,
                this.gameClockIsEnabled,
                this.gameClockElapsedSecondsAtLastPause,
                this.gameClockStartTimeMillis,
                this.gameClockExitTimeMillis
        );
    }

    /**
     * Overwrites all six clock columns from the timer. Any count mode other than UP is stored as
     * false, and GameClock later reads that as DOWN.
     */
    public void setGameClock(final GameClockTimer clockTimer) {
        this.gameClockIsCountingUp = clockTimer.countMode() == GameClockTimer.CountMode.UP;
        this.gameClockIsPaused = clockTimer.isPaused();
        this.gameClockIsEnabled = clockTimer.isEnabled();
        this.gameClockElapsedSecondsAtLastPause = clockTimer.elapsedSecondsAtLastPause();
        this.gameClockStartTimeMillis = clockTimer.startTimeMillis();
        this.gameClockExitTimeMillis = clockTimer.exitTimeMillis();
    }

    private String getResumeLogItemsJson() {
        return this.resumeLogItemsJson;
    }

    private void setResumeLogItemsJson(final String resumeLogItemsJson) {
        this.resumeLogItemsJson = resumeLogItemsJson;
    }

    /**
     * Uses the same lazy decode and cache as getArchiveLog. Changes to the returned list alter
     * only the cache, never resumeLogItemsJson.
     */
    public List<ResumeLogItem> getResumeLog() {
        if (this.resumeLogItems == null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ResumeLogItem>>(){}.getType();
            this.resumeLogItems = gson.fromJson(getResumeLogItemsJson(), type);
            if (this.resumeLogItems == null) {
                this.resumeLogItems = new ArrayList<>();
            }
        }
        return this.resumeLogItems;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    private void setHomeTeamId(final String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    private void setAwayTeamId(final String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    /**
     * Returns the away team when teamId equals the home team and the home team otherwise, so any
     * id that is not the home team, even an unknown one, maps to the home team. teamId must not be
     * null.
     */
    public String otherTeamId(String teamId)  {
        if (teamId.equals(this.getHomeTeamId())) {
            return this.getAwayTeamId();
        } else {
            return this.getHomeTeamId();
        }
    }

    @Override public Long getSyncTimestamp() {
        return syncTimestamp;
    }

    @Override public void setSyncTimestamp(final Long syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }

    public Long getServerChangedTimestamp() {
        return this.serverChangedTimestamp;
    }

    private void setServerChangedTimestamp(final Long timestamp) {
        this.serverChangedTimestamp = timestamp;
    }

    @Override public Long getChangeTimestamp() {
        return this.changeTimestamp;
    }

    @Override public void setChangeTimestamp(final Long timestamp) {
        this.changeTimestamp = timestamp;
    }

    /**
     * Picks the first non-null of changeTimestamp, serverChangedTimestamp and syncTimestamp,
     * logging an error before it falls back to the sync timestamp. The result is returned as a
     * primitive long.
     */
    public long getClientOrServerChangeTimestamp() {
        Long stalenessTStamp = this.getChangeTimestamp();
        if (stalenessTStamp == null) {
            stalenessTStamp = this.getServerChangedTimestamp();
        }
        if (stalenessTStamp == null) {
            Timber.e("Stream " + this.getId() + " was missing both change timestamp and server " +
                    "changed timestamp");
            stalenessTStamp = this.getSyncTimestamp();
        }

        return stalenessTStamp;
    }

    /**
     * Only LIVE is reconsidered: if DateTimeUtils.isStale judges the change timestamp stale, the
     * stream reads as ABANDONED. Every other status is returned as stored, and the stored status
     * is never modified.
     */
    public PlayStatus getEffectivePlayStatus() {
        PlayStatus playStatus = this.getPlayStatus();
        if (playStatus == PlayStatus.LIVE) {
            if (DateTimeUtils.isStale(this.getClientOrServerChangeTimestamp())) {
                playStatus = PlayStatus.ABANDONED;
            }
        }

        return playStatus;
    }

    /**
     * One archive log entry, written to and read from JSON by Gson through its field names.
     */
    public static final class ArchiveLogItem {

        /**
         * archive stores the archiverId in this field.
         */
        public final String childId;

        public final double tsSecondsSince1970;

        public final boolean isArchived;

        public ArchiveLogItem(final String childId, final double tsSecondsSince1970, final boolean isArchived) {
            this.childId = childId;
            this.tsSecondsSince1970 = tsSecondsSince1970;
            this.isArchived = isArchived;
        }
    }

    /**
     * One resume log entry; in this class it is only read and written through Gson JSON.
     */
    public static final class ResumeLogItem {

        public final String streamId;

        public final String scorerEmail;

        public final String scorerId;

        public final String resumeHash;

        public final double resumedAtSecondsSince1970;

        public ResumeLogItem(
                final String streamId,
                final String scorerEmail,
                final String scorerId,
                final String resumeHash,
                final double resumedAtSecondsSince1970
        ) {
            this.streamId = streamId;
            this.scorerEmail = scorerEmail;
            this.scorerId = scorerId;
            this.resumeHash = resumeHash;
            this.resumedAtSecondsSince1970 = resumedAtSecondsSince1970;
        }
    }

    /**
     * Immutable clock snapshot that turns the stored booleans back into GameClockTimer enums: true
     * maps to UP and PAUSED, false to DOWN and RUNNING.
     */
    public static class GameClock {
        public final GameClockTimer.CountMode countMode;
        public final GameClockTimer.State state;
        public final boolean isEnabled;
        public final Long elapsedSecondsAtLastPause;
        public final Long startTimeMillis;
        public final Long exitTimeMillis;

        public GameClock(
                boolean isCountingUp,
                boolean isPaused,
                boolean isEnabled,
                Long elapsedSecondsAtLastPause,
                Long startTimeMillis,
                Long exitTimeMillis
        ) {
            this.countMode = isCountingUp ? GameClockTimer.CountMode.UP :
                    GameClockTimer.CountMode.DOWN;
            this.state = isPaused ? GameClockTimer.State.PAUSED :
                    GameClockTimer.State.RUNNING;
            this.isEnabled = isEnabled;
            this.elapsedSecondsAtLastPause = elapsedSecondsAtLastPause;
            this.startTimeMillis = startTimeMillis;
            this.exitTimeMillis = exitTimeMillis;
        }
    }
}
