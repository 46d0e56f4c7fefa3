/*
 * Holds the reply to client authentication: a result string, a client id and a session token.
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

public class ClientAuthResponse extends BaseResponse {

    public ClientAuthResponse(
            String result,
            String clientID,
            String sessionToken
    ) {
        this.result = result;
        this.clientID = clientID;
        this.sessionToken = sessionToken;
    }

    @SerializedName("result")
    public final String result;

    @SerializedName("client_id")
    public final String clientID;

    @SerializedName("session_token")
    public final String sessionToken;

    /**
     * Only clientID and sessionToken are enforced, so result may be null and still pass. A missing
     * one makes validate() throw ApiErrorException, with toString() in the message.
     */
    @Override
    protected Object[] requiredFields() {
        return new Object[]{
                clientID,
                sessionToken
        };
    }
}
