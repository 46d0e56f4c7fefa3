/*
 * Roles a participant can take in an event, read and written by Gson as lowercase strings.
 */
package com.gc.sabertooth.baseball.models.state.playbyplay;

import com.google.gson.annotations.SerializedName;

public enum ParticipantRole {

    @SerializedName("batter") BATTER,
    @SerializedName("runner") RUNNER,
    @SerializedName("pitcher") PITCHER,
    @SerializedName("fielder") FIELDER
}
