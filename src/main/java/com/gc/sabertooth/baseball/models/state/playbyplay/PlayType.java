package com.gc.sabertooth.baseball.models.state.playbyplay;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized names are the lowercase annotation values, so reordering or renaming constants leaves
 * the wire form unchanged while changing an annotation breaks existing data.
 */
public enum PlayType {

    @SerializedName("single") SINGLE,
    @SerializedName("double") DOUBLE,
    @SerializedName("triple") TRIPLE,
    @SerializedName("fielders_choice") FIELDERS_CHOICE,
    @SerializedName("error") ERROR,
    @SerializedName("sacrifice_bunt") SACRIFICE_BUNT,
    @SerializedName("sacrifice_fly") SACRIFICE_FLY,
    @SerializedName("sacrifice_bunt_error") SACRIFICE_BUNT_ERROR,
    @SerializedName("sacrifice_fly_error") SACRIFICE_FLY_ERROR,
    @SerializedName("batter_out") BATTER_OUT,
    @SerializedName("batter_out_advance_runners") BATTER_OUT_ADVANCE_RUNNERS, // E.g. caught flyball on a steal attempt
    @SerializedName("offensive_interference") OFFENSIVE_INTERFERENCE, // Batter interference
    @SerializedName("infield_fly") INFIELD_FLY,
    @SerializedName("other_out") OTHER_OUT, // This is an out where the batter is out, but more than one runner may have also been tagged out.
    @SerializedName("home_run") HOME_RUN,
    @SerializedName("dropped_third_strike") DROPPED_THIRD_STRIKE, // Batter reaches first, no outs
    @SerializedName("dropped_third_strike_batter_out") DROPPED_THIRD_STRIKE_BATTER_OUT, // Batter is thrown out at first
    @SerializedName("strikeout") STRIKEOUT, // Strikeout without a dropped third strike
    @SerializedName("walk") WALK,
    @SerializedName("hit_by_pitch") HIT_BY_PITCH,
    @SerializedName("catcher_interference") CATCHER_INTERFERENCE,
    @SerializedName("double_play") DOUBLE_PLAY,
    @SerializedName("triple_play") TRIPLE_PLAY,
    @SerializedName("fielders_choice_double_play") FIELDERS_CHOICE_DOUBLE_PLAY,
    /**
     * Markers for half-inning changes and manual inning corrections, listed with the outcomes of
     * the at bat.
     */
    @SerializedName("next_half") NEXT_HALF,
    @SerializedName("inning_override") INNING_OVERRIDE
}
