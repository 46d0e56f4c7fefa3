/*
 * Backup request body naming an email and the user ids it covers, with the ids sent as a JSON list
 * under user_ids even when there is only one.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class ClientBackupRequest {

    @SerializedName("user_ids")
    public final List<String> userIds;
    public final String email;

    /**
     * Wraps one id in a fixed-size list with Arrays.asList; a null id gives a one-element list
     * holding null.
     */
    public ClientBackupRequest(String email, String userId) {
        this.email = email;
        userIds = Arrays.asList(userId);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public ClientBackupRequest(String email, List<String> userIdList) {
        this.email = email;
        userIds = userIdList;
    }
}
