/*
 * Selects whether a StateAccessor reads the latest state or the state just before or after one
 * event.
 */
package com.gc.sabertooth.bridge;

public enum AccessTime {
    LATEST, BEFORE_EVENT, AFTER_EVENT
}
