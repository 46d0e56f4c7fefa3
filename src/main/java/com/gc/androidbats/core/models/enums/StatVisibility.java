/*
 * Three levels of stat visibility: full, individual, or none.
 */
package com.gc.androidbats.core.models.enums;

public enum StatVisibility {
    FULL,
    INDIVIDUAL,
    NONE,
}
