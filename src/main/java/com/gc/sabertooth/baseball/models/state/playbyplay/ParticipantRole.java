package com.gc.sabertooth.baseball.models.state.playbyplay;

import f.f.d.x.c_2;

/**
 * The annotation values are the lowercase names used in serialized data, so renaming a constant
 * keeps its wire form.
 */
public enum ParticipantRole {

    @c_2("batter") BATTER,
    @c_2("runner") RUNNER,
    @c_2("pitcher") PITCHER,
    @c_2("fielder") FIELDER
}
