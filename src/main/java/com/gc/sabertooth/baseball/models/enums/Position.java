package com.gc.sabertooth.baseball.models.enums;

import f.f.d.x.c_2;

/**
 * Each constant carries its abbreviation twice, in the annotation and in the constructor argument.
 * Keep the two equal, or fromString and the annotation will disagree.
 */
public enum Position {

    @c_2("P") PITCHER("P"),
    @c_2("C") CATCHER("C"),
    @c_2("1B") FIRST_BASEMAN("1B"),
    @c_2("2B") SECOND_BASEMAN("2B"),
    @c_2("3B") THIRD_BASEMAN("3B"),
    @c_2("SS") SHORT_STOP("SS"),
    @c_2("LF") LEFT_FIELDER("LF"),
    @c_2("CF") CENTER_FIELDER("CF"),
    @c_2("RF") RIGHT_FIELDER("RF"),
    @c_2("SF") SHORT_FIELDER("SF"),
    @c_2("F10") F10("F10"),
    @c_2("EH") EXTRA_HITTER("EH"),
    @c_2("DH") DESIGNATED_HITTER("DH");

    private String position;

    Position(String s) {
        position = s;
    }

    // Returns null when no position has the given abbreviation.
    public static Position fromString(String text) {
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
