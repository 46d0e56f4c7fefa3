/*
 * Client authentication body: a timestamp string, a client name, an auth key and an int version,
 * each under its own JSON key.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

public class ClientAuthRequest {

    @SerializedName("timestamp")
    public final String timestamp;
    @SerializedName("client")
    public final String client;
    /**
     * The Java name is authKey, while the JSON key is the all-lowercase authkey.
     */
    @SerializedName("authkey")
    public final String authKey;
    @SerializedName("version")
    public final int version;


    public ClientAuthRequest(String timestamp, String client, String authKey, int version) {
        this.timestamp = timestamp;
        this.client = client;
        this.authKey = authKey;
        this.version = version;
    }

}
