/*
 * Gson-filled team community role whose fields are read only through its getters.
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

public class TeamCommunityRoleEntity {
    @SerializedName("id")
    String id;
    @SerializedName("role")
    String role;
    @SerializedName("type")
    String type;
    @SerializedName("status")
    String status;

    public String getId() {
        return id;
    }

    public String getRole() {
        return role;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns false, never null, when status is absent or is anything but the exact string
     * "active".
     */
    public Boolean isActive() {
        return "active".equals(status);
    }
}
