/*
 * Request describing a relationship to a player; the constructor fixes type to "player", so only
 * the id, role and status vary.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

public class PlayerRelationshipRequest {

    public enum Status {
        @SerializedName("pending") PENDING,
        @SerializedName("active") ACTIVE
    }

    public enum Role {
        /**
         * FAMILY is sent as PAR, so the Java name and the wire value differ.
         */
        @SerializedName("PAR") FAMILY,
        @SerializedName("SELF") SELF
    }

    public final String type;

    public final String id;

    public final Role role;

    public final Status status;

    public PlayerRelationshipRequest(String playerId, Role role, Status status) {
        this.type = "player";
        this.id = playerId;
        this.role = role;
        this.status = status;
    }
}
