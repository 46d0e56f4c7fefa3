/*
 * Access tiers used by UserSubscriptionRecord, written and read by Gson as the lowercase JSON
 * strings free, partial and full.
 */
package com.gc.androidbats.core.network.models.enums;

import com.google.gson.annotations.SerializedName;

public enum AccessLevel {
    @SerializedName("free") FREE,
    @SerializedName("partial") PARTIAL,
    @SerializedName("full") FULL
}
