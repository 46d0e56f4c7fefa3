package com.gc.sabertooth.baseball.models.event;

import f.f.d.x.c_2;

/**
 * OFFENSIVE_INTERFERENCE and OTHER_OUT also appear in BallInPlayResult with the same strings. They
 * are different types, so values from one enum never compare equal to the other.
 */
public enum BaseRunningPlayType {
    @c_2("offensive_interference") OFFENSIVE_INTERFERENCE,
    @c_2("stole_base") STOLE_BASE,
    @c_2("defensive_indifference") DEFENSIVE_INDIFFERENCE,
    @c_2("passed_ball") PASSED_BALL,
    @c_2("wild_pitch") WILD_PITCH,
    @c_2("attempted_pickoff") ATTEMPTED_PICKOFF,
    @c_2("fielders_choice_attempted_pickoff") FIELDERS_CHOICE_ATTEMPTED_PICKOFF,
    @c_2("advanced_on_error") ADVANCED_ON_ERROR,
    @c_2("on_same_error") ON_SAME_ERROR,
    @c_2("out_on_appeal") OUT_ON_APPEAL,
    @c_2("caught_stealing") CAUGHT_STEALING,
    @c_2("other_out") OTHER_OUT,
    @c_2("other_advance") OTHER_ADVANCE,
    @c_2("picked_off") PICKED_OFF,
    @c_2("did_not_score") DID_NOT_SCORE,
    @c_2("advanced_on_last_play") ADVANCED_ON_LAST_PLAY,
    @c_2("remained_on_last_play") REMAINED_ON_LAST_PLAY,
    @c_2("out_on_last_play") OUT_ON_LAST_PLAY,
    @c_2("on_same_pitch") ON_SAME_PITCH
}
