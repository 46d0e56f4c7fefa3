package com.gc.sabertooth.baseball.models.enums;

import f.f.d.x.c_2;

/**
 * Only two halves exist. Any code that switches on this enum treats TOP and BOTTOM as the whole
 * set.
 */
public enum InningHalf {
    @c_2("top") TOP,
    @c_2("bottom") BOTTOM
}
