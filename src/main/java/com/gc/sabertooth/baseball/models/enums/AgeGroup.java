/*
 * Maps lowercase JSON age-group strings to constants when Gson serializes them.
 */
package com.gc.sabertooth.baseball.models.enums;

import com.google.gson.annotations.SerializedName;

public enum AgeGroup {
    @SerializedName("prep") PREP,
    @SerializedName("youth") YOUTH,
    @SerializedName("college") COLLEGE,
    @SerializedName("adult") ADULT
}
