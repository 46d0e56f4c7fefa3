/*
 * Stands for the absence of a location: an empty name and address, no coordinates, and the EMPTY
 * source label. Every EmptyLocation equals every other one and hashes to the same constant, so the
 * shared LocationFactory.EMPTY and fresh instances are interchangeable.
 */
package com.gc.androidbats.repository.models.location;

import java.util.List;

public final class EmptyLocation implements Location {

    @Override
    public boolean equals(Object other) {
        return other instanceof EmptyLocation;
    }

    @Override
    public int hashCode() {
        return 101;
    }

    @Override
    public String getSource() {
        return LocationType.EMPTY.getLabel();
    }

    // Delegates to the interface's default implementation.
    @Override
    public List<String> splitFormattedAddress(String text) {
        return Location.DefaultImpls.splitFormattedAddress(this, text);
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getFormattedAddress() {
        return "";
    }

    @Override
    public CoordsProvider getCoords() {
        // Callers must handle the null coordinates.
        return (CoordsProvider)null;
    }


    public EmptyLocation() {
    }
}
