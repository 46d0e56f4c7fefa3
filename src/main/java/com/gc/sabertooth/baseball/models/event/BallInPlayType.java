/*
 * Enumerates how a batted ball travelled, each constant bound by Gson to its lowercase snake_case
 * JSON name, with OTHER written as other.
 */
package com.gc.sabertooth.baseball.models.event;

import com.google.gson.annotations.SerializedName;

public enum BallInPlayType {
    @SerializedName("ground_ball") GROUND_BALL,
    @SerializedName("hard_ground_ball") HARD_GROUND_BALL,
    @SerializedName("fly_ball") FLY_BALL,
    @SerializedName("line_drive") LINE_DRIVE,
    @SerializedName("bunt") BUNT,
    @SerializedName("pop_fly") POP_FLY,
    @SerializedName("foul_tip") FOUL_TIP,
    @SerializedName("other") OTHER
}
