/*
 * Names the kinds of location with labels that each Location reports as its source and that
 * LocationFactory.fromJson reads back.
 */
package com.gc.androidbats.repository.models.location;

public enum LocationType {
    EMPTY("empty"),
    BASIC("basic"),
    /**
     * The label for GEOCODED is "coords", not the constant's name.
     */
    GEOCODED("coords"),
    CURRENT("current"),
    PINNED("pinned");

    private final String label;

    public final String getLabel() {
        return this.label;
    }

    LocationType( String label) {
        this.label = label;
    }

}
