/*
 * Purchase details sent to the server: the package, subscription id, order number, token, and
 * whether the user started the purchase.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

public class IabRequest {
    @SerializedName("package_name")
    public final String packageName;

    @SerializedName("subscription_id")
    public final String subscriptionId;

    @SerializedName("order_number")
    public final String orderNumber;

    public final String token;

    @SerializedName("is_user_initiated")
    public final boolean isUserInitiated;

    /**
     * The orderId argument is stored in orderNumber and sent as order_number.
     */
    public IabRequest(String packageName, String subscriptionId, String orderId, String token, boolean isUserInitiated) {
        this.packageName = packageName;
        this.subscriptionId = subscriptionId;
        this.orderNumber = orderId;
        this.token = token;
        this.isUserInitiated = isUserInitiated;
    }
}
