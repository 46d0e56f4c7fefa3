/*
 * Four constants in declaration order from winter to fall. That order is what ordinal() and
 * values() report.
 */
package com.gc.androidbats.core.network.models.enums;

/**
 * The school season of a MaxPreps roster; the constant name is its path value.
 */
public enum MaxPrepsSeason {
    WINTER,
    SPRING,
    SUMMER,
    FALL
}
