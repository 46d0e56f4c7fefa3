/*
 * Lists where a home run went, or that it stayed in the park, with the lower-case names Gson uses.
 */
package com.gc.sabertooth.baseball.models.event;

import com.google.gson.annotations.SerializedName;

public enum HomeRunLocation {

    @SerializedName("left_field")
    LEFT_FIELD,
    @SerializedName("right_field")
    RIGHT_FIELD,
    @SerializedName("center_field")
    CENTER_FIELD,
    @SerializedName("in_the_park")
    IN_THE_PARK;
}
