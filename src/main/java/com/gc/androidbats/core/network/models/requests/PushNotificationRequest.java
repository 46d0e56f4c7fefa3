/*
 * Registers a device's push token together with the bundle id, device id and name, and whether the
 * token is active.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

public class PushNotificationRequest {
    /**
     * The Java name is token, while the JSON key is firebase_token.
     */
    @SerializedName("firebase_token")
    public final String token;
    @SerializedName("bundle_id")
    public final String bundleId;
    @SerializedName("device_id")
    public final String deviceId;
    @SerializedName("device_name")
    public final String deviceName;
    /**
     * Boxed Boolean, so null is allowed as well as true and false.
     */
    @SerializedName("is_token_active")
    public final Boolean isTokenActive;

    public PushNotificationRequest(String token, String bundleId, String deviceId, String deviceName, Boolean isTokenActive) {
        this.token = token;
        this.bundleId = bundleId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.isTokenActive = isTokenActive;
    }
}
