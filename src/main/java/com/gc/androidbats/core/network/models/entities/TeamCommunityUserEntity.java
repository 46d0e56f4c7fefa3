/*
 * Gson fills the package-private fields from the JSON keys named in the annotations, and the
 * getters only read them back. Any key missing from the response leaves its field null, except
 * that getRoles substitutes an empty list.
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A member of a team's community as the team users endpoint sends it, with the member's roles.
 */
public class TeamCommunityUserEntity {
    @SerializedName("id")
    String id;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("email")
    String email;
    @SerializedName("roles")
    List<TeamCommunityRoleEntity> roles;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    /** Never null; a member sent without roles has none. */
    public List<TeamCommunityRoleEntity> getRoles() {
        // The substitute is an immutable empty list. The list from the response is returned as it
        // is, so callers that need to change roles work on a copy.
        return roles == null ? Collections.emptyList() : roles;
    }
}
