package com.gc.sabertooth.baseball.models.state.playbyplay;

import f.f.d.x.c_2;

/**
 * Serialized names are the lowercase annotation values, so reordering or renaming constants leaves
 * the wire form unchanged while changing an annotation breaks existing data.
 */
public enum PlayType {

    @c_2("single") SINGLE,
    @c_2("double") DOUBLE,
    @c_2("triple") TRIPLE,
    @c_2("fielders_choice") FIELDERS_CHOICE,
    @c_2("error") ERROR,
    @c_2("sacrifice_bunt") SACRIFICE_BUNT,
    @c_2("sacrifice_fly") SACRIFICE_FLY,
    @c_2("sacrifice_bunt_error") SACRIFICE_BUNT_ERROR,
    @c_2("sacrifice_fly_error") SACRIFICE_FLY_ERROR,
    @c_2("batter_out") BATTER_OUT,
    @c_2("batter_out_advance_runners") BATTER_OUT_ADVANCE_RUNNERS, // E.g. caught flyball on a steal attempt
    @c_2("offensive_interference") OFFENSIVE_INTERFERENCE, // Batter interference
    @c_2("infield_fly") INFIELD_FLY,
    @c_2("other_out") OTHER_OUT, // This is an out where the batter is out, but more than one runner may have also been tagged out.
    @c_2("home_run") HOME_RUN,
    @c_2("dropped_third_strike") DROPPED_THIRD_STRIKE, // Batter reaches first, no outs
    @c_2("dropped_third_strike_batter_out") DROPPED_THIRD_STRIKE_BATTER_OUT, // Batter is thrown out at first
    @c_2("strikeout") STRIKEOUT, // Strikeout without a dropped third strike
    @c_2("walk") WALK,
    @c_2("hit_by_pitch") HIT_BY_PITCH,
    @c_2("catcher_interference") CATCHER_INTERFERENCE,
    @c_2("double_play") DOUBLE_PLAY,
    @c_2("triple_play") TRIPLE_PLAY,
    @c_2("fielders_choice_double_play") FIELDERS_CHOICE_DOUBLE_PLAY,
    /**
     * Markers for half-inning changes and manual inning corrections, listed with the outcomes of
     * the at bat.
     */
    @c_2("next_half") NEXT_HALF,
    @c_2("inning_override") INNING_OVERRIDE
}
