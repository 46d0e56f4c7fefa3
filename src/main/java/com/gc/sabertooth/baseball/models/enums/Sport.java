/*
 * Maps the JSON strings baseball and softball to sport constants for Gson.
 */
package com.gc.sabertooth.baseball.models.enums;

import com.google.gson.annotations.SerializedName;

public enum Sport {
    @SerializedName("baseball") BASEBALL,
    @SerializedName("softball") SOFTBALL
}
