/*
 * Maps JSON offense and defense strings to spray chart categories for Gson.
 */
package com.gc.sabertooth.baseball.models.enums;

import com.google.gson.annotations.SerializedName;

public enum SprayChartCategory {
    @SerializedName("offense") OFFENSE,
    @SerializedName("defense") DEFENSE
}
