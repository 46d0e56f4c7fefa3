package com.gc.sabertooth.baseball.models.enums;

import f.f.d.x.c_2;

/**
 * Adding a sport here also adds a case to every switch over Sport.
 */
public enum Sport {
    @c_2("baseball") BASEBALL,
    @c_2("softball") SOFTBALL
}
