/*
 * Gives each base a number so game state can move between Base values, plain integers and the
 * strings Gson reads and writes.
 */
package com.gc.sabertooth.baseball.models.enums;

import com.google.gson.annotations.SerializedName;

/**
 * The four bases. The script writes bases as "1", "2" and "3" and takes 4 (or 0) for home, so
 * toInt gives 4 for HOME; get and fromInt read both 0 and 4 as HOME.
 */
public enum Base {

    @SerializedName("4") HOME(4),
    @SerializedName("1") FIRST(1),
    @SerializedName("2") SECOND(2),
    @SerializedName("3") THIRD(3);

    private final int number;

    Base(int number) {
        this.number = number;
    }

    public int toInt() {
        return number;
    }

    // Returns null for a number that names no base.
    public static Base get(int number) {
        // No constant holds 0, so 0 is caught before the loop: get(0) and get(4) give HOME, get(2)
        // gives SECOND, get(5) gives null.
        if (number == 0) {
            return HOME;
        }
        for (Base base : values()) {
            if (base.number == number) {
                return base;
            }
        }
        return null;
    }

    public static Base fromInt(int number) {
        return get(number);
    }
}
