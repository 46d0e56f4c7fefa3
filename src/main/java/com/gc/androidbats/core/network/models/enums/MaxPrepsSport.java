/*
 * Two sports whose toString yields a short code instead of the constant name, so BASEBALL prints
 * as "BASEB".
 */
package com.gc.androidbats.core.network.models.enums;

public enum MaxPrepsSport {
    BASEBALL("BASEB"),
    SOFTBALL("SOFTB");

    private final String raw;

    MaxPrepsSport(String raw) {
        this.raw = raw;
    }

    @Override
    public String toString() {
        return raw;
    }
}
