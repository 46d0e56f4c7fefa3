package com.gc.sabertooth.baseball.models.event;

import f.f.d.x.c_2;

/**
 * The annotation strings are the names used for each location; IN_THE_PARK marks a home run that
 * stayed inside the park.
 */
public enum HomeRunLocation {

    @c_2("left_field")
    LEFT_FIELD,
    @c_2("right_field")
    RIGHT_FIELD,
    @c_2("center_field")
    CENTER_FIELD,
    @c_2("in_the_park")
    IN_THE_PARK;
}
