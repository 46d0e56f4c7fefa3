/*
 * Identifies one half of an inning by inning number and half; instances are ordered by inning
 * first and then half, and are equal when both fields match.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import com.gc.sabertooth.baseball.models.enums.InningHalf;

public class HalfInning {
    public InningHalf half;

    public Integer inning;

    public HalfInning(InningHalf half, Integer inning) {
        this.half = half;
        this.inning = inning;
    }

    public int compareTo(HalfInning another) {
        int inningCompare = inning.compareTo(another.inning);

        if (inningCompare != 0) {
            return inningCompare;
        }

        // Equal inning numbers fall back to InningHalf declaration order; different numbers decide
        // alone, so inning 2 sorts before inning 3 whatever the halves.
        return half.compareTo(another.half);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        boolean isEqual = false;

        if (HalfInning.class.isInstance(o))
        {
            HalfInning compTo = (HalfInning) o;
            isEqual = (compTo.half == half && compTo.inning.equals(inning));
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        throw new RuntimeException("hashCode not designed");
    }
}
