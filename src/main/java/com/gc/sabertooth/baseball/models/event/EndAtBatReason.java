/*
 * Lists the ways an at-bat can end, each with the lower-case name Gson reads and writes.
 */
package com.gc.sabertooth.baseball.models.event;

import com.google.gson.annotations.SerializedName;

public enum EndAtBatReason {
    @SerializedName("strikeout")
    STRIKEOUT,
    @SerializedName("walk")
    WALK,
    @SerializedName("hit_by_pitch")
    HIT_BY_PITCH,
    @SerializedName("catcher_interference")
    CATCHER_INTERFERENCE;
}
