/*
 * Holds a player's first and last name, both set once in the constructor.
 */
package com.gc.sabertooth.baseball.models;

public class PlayerName {
    private String mFirstName;
    private String mLastName;

    public PlayerName(String mFirstName, String mLastName) {
        this.mFirstName = mFirstName;
        this.mLastName = mLastName;
    }
}
