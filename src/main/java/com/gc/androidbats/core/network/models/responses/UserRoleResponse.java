/*
 * Describes one role the signed-in user holds on an entity, as read by Gson from the JSON fields
 * role, id, type, sport and receives_alerts.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.requests.UserRoleRequest;

import com.google.gson.annotations.SerializedName;

public class UserRoleResponse extends BaseResponse {
    @SerializedName("role") public final Role role;
    @SerializedName("id") public final String entityId;
    @SerializedName("type") public final UserRoleRequest.Type entityType;
    @SerializedName("sport") public final UserRoleRequest.Sport sport;
    @SerializedName("receives_alerts") public Boolean receivesAlerts;

    public UserRoleResponse(String entityId, UserRoleRequest.Type entityType, Role role, UserRoleRequest.Sport sport, Boolean receivesAlerts) {
        this.entityId = entityId;
        this.entityType = entityType;
        this.role = role;
        this.sport = sport;
        this.receivesAlerts = receivesAlerts;
    }

    /**
     * SerializedName maps the server codes to constants, so "ADM" deserializes to ADMIN while
     * every other code matches its constant's name.
     */
    public enum Role {
        @SerializedName("ADM") ADMIN,
        @SerializedName("FAN") FAN,
        @SerializedName("SELF") SELF,
        @SerializedName("PAR") PAR,
        @SerializedName("REQ") REQ,
        @SerializedName("AFAN") AFAN,
        @SerializedName("SKP") SKP,
        @SerializedName("LADM") LADM;
    }

    /**
     * These are the fields this response lists as required: entityId, entityType, role and sport;
     * receivesAlerts is not in the list.
     */
    @Override
    protected Object[] requiredFields() {
        return new Object[]{entityId, entityType, role, sport};
    }
}
