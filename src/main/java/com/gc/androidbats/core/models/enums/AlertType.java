/*
 * Lists alert kinds with their wire strings for Gson. toString returns exactly those strings, so
 * code that builds requests from text matches what Gson writes.
 */
package com.gc.androidbats.core.models.enums;

import com.google.gson.annotations.SerializedName;

public enum AlertType {
    @SerializedName("announcements")
    ANNOUNCEMENTS,
    @SerializedName("schedule-update")
    SCHEDULE_UPDATE,
    @SerializedName("game-start-end")
    GAME_START_END,
    @SerializedName("in-game-updates")
    IN_GAME_UPDATE,
    @SerializedName("player-activity")
    PLAYER_ACTIVITY,
    ;

    public String toString() {
        switch (this) {
            case ANNOUNCEMENTS: {
                return "announcements";
            }
            case SCHEDULE_UPDATE: {
                return "schedule-update";
            }
            case GAME_START_END: {
                return "game-start-end";
            }
            case IN_GAME_UPDATE: {
                // The plural "in-game-updates" matches the serialized name on IN_GAME_UPDATE, so
                // both paths produce the same text.
                return "in-game-updates";
            }
            case PLAYER_ACTIVITY: {
                return "player-activity";
            }
        }

        // Reached only when a constant has no case above.
        throw new RuntimeException("Not implemented");
    }
}
