package com.gc.sabertooth.baseball.models.enums;

import f.f.d.x.c_2;

/**
 * Moving a constant changes ordinal() for the ones after it.
 */
public enum SprayChartCategory {
    @c_2("offense") OFFENSE,
    @c_2("defense") DEFENSE
}
