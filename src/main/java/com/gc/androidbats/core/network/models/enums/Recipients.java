/*
 * Audience groups for which Gson maps the plural constant names to singular JSON strings, so FANS
 * is written as "fan".
 */
package com.gc.androidbats.core.network.models.enums;

import com.google.gson.annotations.SerializedName;

public enum Recipients {
    @SerializedName("player")
    PLAYERS,
    @SerializedName("family")
    FAMILY,
    @SerializedName("fan")
    FANS
}
