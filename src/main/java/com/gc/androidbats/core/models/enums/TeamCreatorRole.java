/*
 * Lists the roles a team creator can hold. toString gives lowercase text that fromString reads
 * back.
 */
package com.gc.androidbats.core.models.enums;

public enum TeamCreatorRole {
    COACH,
    SCOREKEEPER,
    FAN,
    PLAYER,
    OTHER;

    /**
     * Matches the constant name case-insensitively, so "Coach" and "COACH" both give COACH, and
     * fromString(role.toString()) returns role. Null or unknown input gives null.
     */
    public static TeamCreatorRole fromString(String roleString) {
        TeamCreatorRole[] roles = values();
        for (TeamCreatorRole role : roles) {
            if (role.name().equalsIgnoreCase(roleString)) {
                return role;
            }
        }

        return null;
    }

    public String toString() {
        switch (this) {
            case COACH: {
                return "coach";
            }
            case SCOREKEEPER: {
                return "scorekeeper";
            }
            case FAN: {
                return "fan";
            }
            case PLAYER: {
                return "player";
            }
            case OTHER: {
                return "other";
            }
        }

        return null;
    }
}
