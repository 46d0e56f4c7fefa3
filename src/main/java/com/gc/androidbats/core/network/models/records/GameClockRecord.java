/*
 * Game clock settings as JSON: state and count_mode map to enums with lowercase wire names,
 * isEnabled is a required flag, and three timing values are optional.
 */
package com.gc.androidbats.core.network.models.records;

import com.google.gson.annotations.SerializedName;

public final class GameClockRecord {

    public enum State {
        @SerializedName("paused")
        PAUSED,
        @SerializedName("running")
        RUNNING
    }

    public enum CountMode {
        @SerializedName("up")
        UP,
        @SerializedName("down")
        DOWN
    }

    public final State state;

    @SerializedName("count_mode")
    public final CountMode countMode;

    @SerializedName("is_enabled")
    public final boolean isEnabled;

    /**
     * The three timing fields are boxed Long so they can be null when a key is absent, while
     * isEnabled is a primitive and can never be null.
     */
    @SerializedName("elapsed_seconds_at_last_pause")
    public final Long elapsedSecondsAtLastPause;

    @SerializedName("start_time_millis")
    public final Long startTimeMillis;

    @SerializedName("exit_time_millis")
    public final Long exitTimeMillis;

    public GameClockRecord(State state,
                           CountMode countMode,
                           boolean isEnabled,
                           Long elapsedSecondsAtLastPause,
                           Long startTimeMillis,
                           Long exitTimeMillis) {
        this.state = state;
        this.countMode = countMode;
        this.isEnabled = isEnabled;
        this.elapsedSecondsAtLastPause = elapsedSecondsAtLastPause;
        this.startTimeMillis = startTimeMillis;
        this.exitTimeMillis = exitTimeMillis;
    }
}
