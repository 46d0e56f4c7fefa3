/*
 * Describes detailed team age divisions in three families (select, local and school) and folds
 * each into a broad AgeGroup through toAgeGroup. toString supplies the short label shown for each
 * division. Callers can group by toAgeGroup and display with toString independently of each other.
 */
package com.gc.androidbats.core.models.enums;

public enum AgeGroupDesc {
    SELECT_8U,
    SELECT_9U,
    SELECT_10U,
    SELECT_11U,
    SELECT_12U,
    SELECT_13U,
    SELECT_14U,
    SELECT_15U,
    SELECT_16U,
    SELECT_17U,
    SELECT_18U,
    SELECT_18O,
    LOCAL_12U,
    LOCAL_13_18,
    LOCAL_COLLEGE,
    LOCAL_ADULT,
    SCHOOL_ELEMENTARY,
    SCHOOL_MIDDLE,
    SCHOOL_HIGH,
    SCHOOL_COLLEGE,
    ;

    /**
     * Every one of the twenty constants has a case, so the result is currently non-null. For
     * example, SELECT_18O and LOCAL_ADULT both give ADULT, while SELECT_18U stays PREP.
     */
    public AgeGroup toAgeGroup() {
        switch (this) {
            case SELECT_8U:
            case SELECT_9U:
            case SELECT_10U:
            case SELECT_11U:
            case SELECT_12U:
            case LOCAL_12U:
            case SCHOOL_ELEMENTARY: {
                return AgeGroup.YOUTH;
            }
            case SELECT_13U:
            case SELECT_14U:
            case SELECT_15U:
            case SELECT_16U:
            case SELECT_17U:
            case SELECT_18U:
            case LOCAL_13_18:
            case SCHOOL_MIDDLE:
            case SCHOOL_HIGH: {
                return AgeGroup.PREP;
            }
            case LOCAL_COLLEGE:
            case SCHOOL_COLLEGE: {
                return AgeGroup.COLLEGE;
            }
            case SELECT_18O:
            case LOCAL_ADULT: {
                return AgeGroup.ADULT;
            }
        }
        // Reached only when a constant lacks a case above, and callers then get null.
        return null;
    }

    /**
     * Overrides Enum.toString, so these labels are not constant names and cannot be passed to
     * valueOf. Labels also repeat: SELECT_12U and LOCAL_12U both give "12U", and LOCAL_COLLEGE and
     * SCHOOL_COLLEGE both give "College", so a label alone does not identify a constant.
     */
    public String toString() {
        switch (this) {
            case SELECT_8U:
                return "8U";
            case SELECT_9U:
                return "9U";
            case SELECT_10U:
                return "10U";
            case SELECT_11U:
                return "11U";
            case SELECT_12U:
                return "12U";
            case SELECT_13U:
                return "13U";
            case SELECT_14U:
                return "14U";
            case SELECT_15U:
                return "15U";
            case SELECT_16U:
                return "16U";
            case SELECT_17U:
                return "17U";
            case SELECT_18U:
                return "18U";
            case SELECT_18O:
                return "18O";
            case LOCAL_12U:
                return "12U";
            case LOCAL_13_18:
                return "13 - 18 Years";
            case LOCAL_COLLEGE:
                return "College";
            case LOCAL_ADULT:
                return "Adult";
            case SCHOOL_ELEMENTARY:
                return "Elementary";
            case SCHOOL_MIDDLE:
                return "Middle";
            case SCHOOL_HIGH:
                return "High School";
            case SCHOOL_COLLEGE:
                return "College";
        }
        // Reached only for a constant with no case above.
        return null;
    }
}
