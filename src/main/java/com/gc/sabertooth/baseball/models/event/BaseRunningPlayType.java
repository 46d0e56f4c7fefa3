/*
 * Enumerates base-running play kinds, each read and written by Gson under its lowercase snake_case
 * JSON name.
 */
package com.gc.sabertooth.baseball.models.event;

import com.google.gson.annotations.SerializedName;

public enum BaseRunningPlayType {
    /**
     * Shares the JSON name offensive_interference with a BallInPlayResult constant, but the two
     * are distinct types, so the declared field type decides which one a value becomes.
     */
    @SerializedName("offensive_interference") OFFENSIVE_INTERFERENCE,
    @SerializedName("stole_base") STOLE_BASE,
    @SerializedName("defensive_indifference") DEFENSIVE_INDIFFERENCE,
    @SerializedName("passed_ball") PASSED_BALL,
    @SerializedName("wild_pitch") WILD_PITCH,
    @SerializedName("attempted_pickoff") ATTEMPTED_PICKOFF,
    @SerializedName("fielders_choice_attempted_pickoff") FIELDERS_CHOICE_ATTEMPTED_PICKOFF,
    @SerializedName("advanced_on_error") ADVANCED_ON_ERROR,
    @SerializedName("on_same_error") ON_SAME_ERROR,
    @SerializedName("out_on_appeal") OUT_ON_APPEAL,
    @SerializedName("caught_stealing") CAUGHT_STEALING,
    /**
     * other_out likewise also appears in BallInPlayResult.
     */
    @SerializedName("other_out") OTHER_OUT,
    @SerializedName("other_advance") OTHER_ADVANCE,
    @SerializedName("picked_off") PICKED_OFF,
    @SerializedName("did_not_score") DID_NOT_SCORE,
    @SerializedName("advanced_on_last_play") ADVANCED_ON_LAST_PLAY,
    @SerializedName("remained_on_last_play") REMAINED_ON_LAST_PLAY,
    @SerializedName("out_on_last_play") OUT_ON_LAST_PLAY,
    @SerializedName("on_same_pitch") ON_SAME_PITCH
}
