/*
 * Pairs each season with a number from 0 to 3 and a capitalized name, and looks up constants by
 * either one.
 */
package com.gc.androidbats.core.models.enums;

public enum Season {
    SPRING(0, "Spring"),
    SUMMER(1, "Summer"),
    FALL(2, "Fall"),
    WINTER(3, "Winter"),
    ;

    private final int seasonValue;
    private final String seasonName;

    private Season(int seasonValue, String seasonName) {
        this.seasonValue = seasonValue;
        this.seasonName = seasonName;
    }

    /**
     * Uses an exact, case-sensitive match, so "spring" or null gives null.
     */
    public static Season fromSeasonName(String seasonName) {
        for (Season season : values()) {
            if (season.seasonName.equals(seasonName)) {
                return season;
            }
        }
        return null;
    }

    /**
     * Any value outside 0 to 3 gives null. The numbers are stored fields, not taken from
     * ordinal().
     */
    public static Season fromSeasonValue(int seasonValue) {
        for (Season season : values()) {
            if (season.seasonValue == seasonValue) {
                return season;
            }
        }
        return null;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getSeasonValue() {
        return seasonValue;
    }
}
