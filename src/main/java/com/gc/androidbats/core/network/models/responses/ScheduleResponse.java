/*
 * Holds a team schedule: active games, archived games under "archive", a save date and opponent
 * teams. No required fields are declared, so validate() checks only the error object.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.GameEntity;
import com.gc.androidbats.core.network.models.entities.TeamEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleResponse extends BaseResponse {

    public static class ScheduleRecord {
        @SerializedName("archive")
        public final List<GameEntity> archivedGames;
        public final List<GameEntity> games;
        @SerializedName("save_date")
        public final String saveDateString;
        public final List<TeamEntity> opponents;

        /**
         * The constructor takes games before archivedGames, the reverse of the field order, so
         * callers must match the parameters by name.
         */
        public ScheduleRecord(final List<GameEntity> games,
                              final List<GameEntity> archivedGames, final String saveDateString,
                              final List<TeamEntity> opponents) {
            this.games = games;
            this.archivedGames = archivedGames;
            this.saveDateString = saveDateString;
            this.opponents = opponents;
        }
    }

    @SerializedName("schedule")
    public final ScheduleRecord schedule;

    /**
     * Leaves schedule null.
     */
    public ScheduleResponse() {
        this.schedule = null;
    }

    public ScheduleResponse(final ScheduleRecord schedule) {
        this.schedule = schedule;
    }
}
