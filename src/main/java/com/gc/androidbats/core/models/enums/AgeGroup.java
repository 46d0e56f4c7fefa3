/*
 * Defines four broad age groups. Their toString gives a lowercase label, so text built from these
 * constants shows "youth" rather than the constant name YOUTH.
 */
package com.gc.androidbats.core.models.enums;

public enum AgeGroup {
    YOUTH,
    PREP,
    COLLEGE,
    ADULT,
    ;

    @Override
    public String toString() {
        switch (this) {
            case YOUTH: {
                return "youth";
            }
            case PREP: {
                return "prep";
            }
            case COLLEGE: {
                return "college";
            }
            case ADULT: {
                return "adult";
            }
            default: {
                // Reached only if a constant is added without a matching case above.
                throw new RuntimeException("Not implemented");
            }
        }
    }
}
