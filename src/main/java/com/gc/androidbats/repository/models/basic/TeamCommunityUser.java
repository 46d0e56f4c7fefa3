/*
 * Holds a community member's names, email, id and roles as immutable fields. Two derived checks
 * read them: the display name falls back from the full name to the email, and the pending check
 * compares the id prefix. The role set is returned as it was given; it is not copied.
 */
package com.gc.androidbats.repository.models.basic;

import java.util.Set;

/**
 * A user of a team's community (admin, player, family or fan) with the roles the user holds there.
 */
public class TeamCommunityUser {
    private final String id;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final Set<TeamCommunityRole> roles;

    public TeamCommunityUser(String id, String firstName, String lastName, String email, Set<TeamCommunityRole> roles) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.roles = roles;
    }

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

    /** The full name when the user has one, else the email address. */
    public String getDisplayName() {
        // Missing names become empty strings before they are joined and trimmed. For example,
        // "Ann" with no last name gives "Ann", and no names at all give "".
        String name = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        // If the name is empty and there is no email, the result is the empty string, never null.
        return name.isEmpty() && email != null ? email : name;
    }

    /**
     * A user invited by email who has not joined yet: the id is the one made from the email.
     */
    public boolean isPending() {
        // The prefix is the id that makeEmailUserId builds from an empty email, so any id made
        // from an email starts with it.
        return id != null && id.startsWith(UserAssociationRequest.Companion.makeEmailUserId(""));
    }

    public Iterable<TeamCommunityRole> getUserRoles() {
        return roles;
    }
}
