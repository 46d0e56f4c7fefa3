package com.gc.sabertooth.baseball.models.event;

import f.f.d.x.c_2;

/**
 * OTHER is the catch-all, so keep it last when adding types.
 */
public enum BallInPlayType {
    @c_2("ground_ball") GROUND_BALL,
    @c_2("hard_ground_ball") HARD_GROUND_BALL,
    @c_2("fly_ball") FLY_BALL,
    @c_2("line_drive") LINE_DRIVE,
    @c_2("bunt") BUNT,
    @c_2("pop_fly") POP_FLY,
    @c_2("foul_tip") FOUL_TIP,
    @c_2("other") OTHER
}
