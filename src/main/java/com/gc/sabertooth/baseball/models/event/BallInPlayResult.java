package com.gc.sabertooth.baseball.models.event;

import f.f.d.x.c_2;

/**
 * Error variants of sacrifices are separate constants, not flags on SACRIFICE_BUNT or
 * SACRIFICE_FLY. Code counting sacrifices must include both forms.
 */
public enum BallInPlayResult {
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
    @c_2("batter_out_advance_runners") BATTER_OUT_ADVANCE_RUNNERS,
    @c_2("offensive_interference") OFFENSIVE_INTERFERENCE,
    @c_2("infield_fly") INFIELD_FLY,
    @c_2("other_out") OTHER_OUT,
    @c_2("home_run") HOME_RUN,
    @c_2("dropped_third_strike") DROPPED_THIRD_STRIKE,
    @c_2("dropped_third_strike_batter_out") DROPPED_THIRD_STRIKE_BATTER_OUT
}
