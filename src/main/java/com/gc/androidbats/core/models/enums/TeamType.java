/*
 * Classifies teams and parses the server's type strings into those classes.
 */
package com.gc.androidbats.core.models.enums;

public enum TeamType {
    LOCAL_LEAGUE,
    SCHOOL,
    SELECT,
    OTHER,
    ;

    /**
     * Several strings collapse into one constant: "lower_school", "high_school" and "college" all
     * give SCHOOL, so the original string cannot be recovered. Null or unknown input gives null.
     */
    public static TeamType fromString(String value) {
        if (value == null) return null;
        switch (value) {
            case "local": {
                return TeamType.LOCAL_LEAGUE;
            }
            case "lower_school":
            case "high_school":
            case "college": {
                return TeamType.SCHOOL;
            }
            case "select": {
                return TeamType.SELECT;
            }
            case "other": {
                return TeamType.OTHER;
            }
        }
        return null;
    }
}
