/*
 * Ways a user's subscription can be held, which Gson maps to lowercase JSON strings;
 * UserSubscriptionRecord reads a value of this type from its type field.
 */
package com.gc.androidbats.core.network.models.enums;

import com.google.gson.annotations.SerializedName;

public enum SubscriptionType {
    @SerializedName("google")
    GOOGLE,
    @SerializedName("apple")
    APPLE,
    @SerializedName("recurly")
    RECURLY,
    @SerializedName("trial")
    TRIAL,
    @SerializedName("coupon")
    COUPON
}
