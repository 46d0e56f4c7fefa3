package com.gc.sabertooth.baseball.models.event;

import f.f.d.x.c_2;

/**
 * The annotation strings are the names used for each reason; keep them stable when renaming
 * constants.
 */
public enum EndAtBatReason {
    @c_2("strikeout")
    STRIKEOUT,
    @c_2("walk")
    WALK,
    @c_2("hit_by_pitch")
    HIT_BY_PITCH,
    @c_2("catcher_interference")
    CATCHER_INTERFERENCE;
}
