/*
 * Enumerates outcomes of a ball put in play, each bound by Gson to a snake_case JSON name equal to
 * the constant name in lowercase.
 */
package com.gc.sabertooth.baseball.models.event;

import com.google.gson.annotations.SerializedName;

public enum BallInPlayResult {
    @SerializedName("single") SINGLE,
    @SerializedName("double") DOUBLE,
    @SerializedName("triple") TRIPLE,
    @SerializedName("fielders_choice") FIELDERS_CHOICE,
    @SerializedName("error") ERROR,
    @SerializedName("sacrifice_bunt") SACRIFICE_BUNT,
    @SerializedName("sacrifice_fly") SACRIFICE_FLY,
    /**
     * The error variants are separate constants, so code matching SACRIFICE_BUNT or SACRIFICE_FLY
     * alone does not catch them.
     */
    @SerializedName("sacrifice_bunt_error") SACRIFICE_BUNT_ERROR,
    @SerializedName("sacrifice_fly_error") SACRIFICE_FLY_ERROR,
    @SerializedName("batter_out") BATTER_OUT,
    @SerializedName("batter_out_advance_runners") BATTER_OUT_ADVANCE_RUNNERS,
    @SerializedName("offensive_interference") OFFENSIVE_INTERFERENCE,
    @SerializedName("infield_fly") INFIELD_FLY,
    @SerializedName("other_out") OTHER_OUT,
    @SerializedName("home_run") HOME_RUN,
    @SerializedName("dropped_third_strike") DROPPED_THIRD_STRIKE,
    @SerializedName("dropped_third_strike_batter_out") DROPPED_THIRD_STRIKE_BATTER_OUT
}
