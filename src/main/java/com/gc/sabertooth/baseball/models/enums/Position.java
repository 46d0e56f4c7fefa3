/*
 * Lists fielding and hitting positions, each carrying its scorebook abbreviation, which serves as
 * both its Gson JSON name and the key fromString matches.
 */
package com.gc.sabertooth.baseball.models.enums;

import com.google.gson.annotations.SerializedName;

public enum Position {

    @SerializedName("P") PITCHER("P"),
    @SerializedName("C") CATCHER("C"),
    @SerializedName("1B") FIRST_BASEMAN("1B"),
    @SerializedName("2B") SECOND_BASEMAN("2B"),
    @SerializedName("3B") THIRD_BASEMAN("3B"),
    @SerializedName("SS") SHORT_STOP("SS"),
    @SerializedName("LF") LEFT_FIELDER("LF"),
    @SerializedName("CF") CENTER_FIELDER("CF"),
    @SerializedName("RF") RIGHT_FIELDER("RF"),
    @SerializedName("SF") SHORT_FIELDER("SF"),
    @SerializedName("F10") F10("F10"),
    @SerializedName("EH") EXTRA_HITTER("EH"),
    @SerializedName("DH") DESIGNATED_HITTER("DH");

    /**
     * Holds the same text as the constant's SerializedName, so getValue output round-trips through
     * fromString.
     */
    private String position;

    Position(String s) {
        position = s;
    }

    // Returns null when no position has the given abbreviation.
    public static Position fromString(String text) {
        // Scans in declaration order with a case-sensitive match: "SS" yields SHORT_STOP, "ss"
        // yields null, and a null text throws NullPointerException.
        for (Position p : Position.values()) {
            if (text.equals(p.position)) {
                return p;
            }
        }
        return null;
    }

    public String getValue() {
        return position;
    }
}
