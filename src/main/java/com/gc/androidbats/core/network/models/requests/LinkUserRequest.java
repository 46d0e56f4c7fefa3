/*
 * Request that links to a team with a role. The constructor is private, so createFollowTeamRequest
 * is the only way to build one.
 */
package com.gc.androidbats.core.network.models.requests;

import com.gc.androidbats.core.network.models.responses.UserRoleResponse;

import com.google.gson.annotations.SerializedName;

public class LinkUserRequest {
    public final Team team;

    @SerializedName("return_links")
    public final boolean returnLinks;

    private LinkUserRequest(Team team, boolean returnLinks) {
        this.team = team;
        this.returnLinks = returnLinks;
    }

    /**
     * Always uses the FAN role and sets return_links to true; teamId is not checked.
     */
    public static LinkUserRequest createFollowTeamRequest(String teamId) {
        return new LinkUserRequest(new Team(teamId, UserRoleResponse.Role.FAN), true);
    }

    /**
     * Nested object serialized under team, with id and role keys.
     */
    public static class Team {
        public final String id;
        public final UserRoleResponse.Role role;

        public Team(String id, UserRoleResponse.Role role) {
            this.id = id;
            this.role = role;
        }
    }
}
