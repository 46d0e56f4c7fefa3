/*
 * Represents a stream delivered by push, extending StreamEntity with the game's player list. It
 * takes no game clock argument and passes null for it, so gameClock is always null on instances
 * built through this constructor.
 */
package com.gc.androidbats.core.network.models.entities;

import java.util.List;

public class StreamEntityFromPush extends StreamEntity {
    public final List<PlayerEntity> players;

    public StreamEntityFromPush(String entityId, String referenceId, Object events, String gameId, TeamEntity.Sport sport,
                                GameEntity.PlayStatus status, Integer sabertoothMajorVersion, UserEntity scorer,
                                String deviceId, List<ResumeLogItem> resumeLog,
                                List<ArchiveLogItem> archiveLog, String homeId, String awayId,
                                List<PlayerEntity> players, String saveDateString) {
        super(entityId, referenceId, events, gameId, sport, status, sabertoothMajorVersion, scorer, deviceId,
                resumeLog, archiveLog, homeId, awayId, null, saveDateString);

        this.players = players;
    }
}
