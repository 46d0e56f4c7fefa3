/*
 * Illegal-pitch states with Gson names; NONE is the value that PitchActionContext.initialContext
 * uses.
 */
package com.gc.sabertooth.baseball.models.state;

import com.google.gson.annotations.SerializedName;

public enum IllegalPitchState {
    @SerializedName("none") NONE,
    @SerializedName("ball") BALL,
    @SerializedName("balk_one") BALK_ONE,
    @SerializedName("balk_many") BALK_MANY
}
