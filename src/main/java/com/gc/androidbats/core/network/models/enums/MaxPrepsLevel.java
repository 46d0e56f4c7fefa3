/*
 * Team levels, each carrying a one-letter code that toString returns in place of the constant
 * name.
 */
package com.gc.androidbats.core.network.models.enums;

public enum MaxPrepsLevel {
    VARSITY("V"),
    JUNIOR_VARSITY("J"),
    FRESHMAN("F"),
    INTRAMURAL("I");

    private final String raw;

    MaxPrepsLevel(String raw) {
        this.raw = raw;
    }

    @Override
    public String toString() {
        return raw;
    }
}
