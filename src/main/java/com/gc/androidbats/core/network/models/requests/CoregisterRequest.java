/*
 * Request body that registers an email under a team role and tags where the invite came from. The
 * fields are private with final getters, and Gson reads them by field name, so email, role and
 * source are the JSON keys. Both enums map to lowercase wire strings.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

public final class CoregisterRequest {

    public enum Source {
        @SerializedName("app_team_home_invite")
        TEAM_HOME,
        @SerializedName("ios_messaging")
        MESSAGING
    }

    public enum Role {
        @SerializedName("admin")
        ADMIN,
        @SerializedName("fan")
        FAN,
        @SerializedName("player")
        PLAYER,
        @SerializedName("family")
        FAMILY
    }

    private final String email;
    private final Role role;
    private final Source source;

    public CoregisterRequest(String email, Role role, Source source) {
        this.email = email;
        this.role = role;
        this.source = source;
    }

    public final String getEmail() {
        return email;
    }

    public final Role getRole() {
        return role;
    }

    public final Source getSource() {
        return source;
    }

}
