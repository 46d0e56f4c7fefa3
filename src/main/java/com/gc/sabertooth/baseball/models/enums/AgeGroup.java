package com.gc.sabertooth.baseball.models.enums;

import f.f.d.x.c_2;

/**
 * The annotation strings are lowercase while the constants are uppercase, so the two can differ
 * when either is edited.
 */
public enum AgeGroup {
    @c_2("prep") PREP,
    @c_2("youth") YOUTH,
    @c_2("college") COLLEGE,
    @c_2("adult") ADULT
}
