/*
 * Maps the JSON strings top and bottom to inning halves for Gson.
 */
package com.gc.sabertooth.baseball.models.enums;

import com.google.gson.annotations.SerializedName;

public enum InningHalf {
    @SerializedName("top") TOP,
    @SerializedName("bottom") BOTTOM
}
