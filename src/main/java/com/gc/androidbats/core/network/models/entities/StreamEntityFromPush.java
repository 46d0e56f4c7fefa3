package com.gc.androidbats.core.network.models.entities;

import java.util.List;

/**
 * A stream delivered by push, which also carries players. It never has a game clock.
 */
public class StreamEntityFromPush extends StreamEntity {
    public final List<PlayerEntity> players;

    public StreamEntityFromPush(String id, String uri, Object events, String gameId, TeamEntity.Sport sport,
                                GameEntity.PlayStatus status, Integer sabertoothMajorVersion, UserEntity scorer,
                                String deviceId, List<ResumeLogItem> resumeLog,
                                List<ArchiveLogItem> archiveLog, String homeId, String awayId,
                                List<PlayerEntity> players, String revision) {
        super(id, uri, events, gameId, sport, status, sabertoothMajorVersion, scorer, deviceId,
                resumeLog, archiveLog, homeId, awayId, null, revision);

        this.players = players;
    }
}
