/*
 * Lists three access tiers in declaration order: free, partial, then full.
 */
package com.gc.androidbats.core.models.enums;

public enum AccessLevel {
    FREE,
    PARTIAL,
    FULL,
}
