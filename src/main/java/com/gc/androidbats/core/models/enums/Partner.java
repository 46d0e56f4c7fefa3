/*
 * Maps partner organizations between a wire value, handled by fromPartnerValue and toPartnerValue,
 * and a display name from toDisplayValue. The two wire methods are inverses for all four
 * constants.
 */
package com.gc.androidbats.core.models.enums;

public enum Partner {
    LITTLE_LEAGUE,
    BABE_RUTH,
    CAL_RIPKEN,
    USA_SOFTBALL;

    /**
     * partnerValue must not be null, because a switch on a null String throws
     * NullPointerException. Any unmatched value, including one that differs only in case, gives
     * null.
     */
    public static Partner fromPartnerValue(String partnerValue) {
        switch (partnerValue) {
            case "little_league": {
                return Partner.LITTLE_LEAGUE;
            }
            case "babe_ruth": {
                return Partner.BABE_RUTH;
            }
            case "cal_ripken": {
                return Partner.CAL_RIPKEN;
            }
            case "asa_usa": {
                return Partner.USA_SOFTBALL;
            }
        }

        return null;
    }

    public String toDisplayValue() {
        switch (this) {
            case LITTLE_LEAGUE: {
                return "Little League\u00AE";
            }
            case BABE_RUTH: {
                return "Babe Ruth League";
            }
            case CAL_RIPKEN: {
                return "Cal Ripken League";
            }
            case USA_SOFTBALL: {
                return "USA Softball";
            }
        }

        return null;
    }

    public String toPartnerValue() {
        switch (this) {
            case LITTLE_LEAGUE: {
                return "little_league";
            }
            case BABE_RUTH: {
                return "babe_ruth";
            }
            case CAL_RIPKEN: {
                return "cal_ripken";
            }
            // The wire value for USA_SOFTBALL is "asa_usa", which is not derived from the constant
            // name. Keep it in step with the matching case in fromPartnerValue.
            case USA_SOFTBALL: {
                return "asa_usa";
            }
        }

        return null;
    }
}
