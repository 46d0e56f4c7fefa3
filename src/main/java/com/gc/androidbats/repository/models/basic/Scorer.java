/*
 * Holds the identity of a scorer as an immutable value. fromUser copies the user's id, names and
 * email as they are at the time of the call. Passing a null user throws a NullPointerException.
 */
package com.gc.androidbats.repository.models.basic;

/**
 * The user who scored a game stream, as kept in a game's accounts.
 */
public class Scorer {
    private final String userId;
    private final String firstName;
    private final String lastName;
    private final String email;

    public Scorer(String userId, String firstName, String lastName, String email) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public static Scorer fromUser(User user) {
        // The copy is taken once, so later changes to the user do not show in this scorer.
        return new Scorer(user.getId(), user.getFirstName(), user.getLastName(), user.getEmail());
    }

    public String getUserId() {
        return userId;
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
}
