/*
 * Represents a location known only by a name and a formatted address, with no coordinates, and
 * reports the BASIC source label. Equality and the hash use only the name and the address. The
 * hash is 31 times the name hash plus the address hash.
 */
package com.gc.androidbats.repository.models.location;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BasicLocation implements Location {

    private final String name;

    private final String formattedAddress;

    @Override
    public CoordsProvider getCoords() {
        // No coordinates exist for this type, so callers of getCoords must handle null.
        return (CoordsProvider)null;
    }

    @Override
    public String getSource() {
        return LocationType.BASIC.getLabel();
    }

    // Delegates to the interface's default implementation.
    @Override
    public List<String> splitFormattedAddress(String text) {
        return Location.DefaultImpls.splitFormattedAddress(this, text);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BasicLocation) {
                BasicLocation location = (BasicLocation)other;
                // A GeocodedLocation or PinnedLocation with the same texts is never equal to this
                // object, because the instanceof check rejects it.
                if (Intrinsics.areEqual((Object) this.getName(), (Object) location.getName()) && Intrinsics.areEqual((Object) this.getFormattedAddress(), (Object) location.getFormattedAddress())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.getName();
        // Example: name "A" has hash 65 and address "" has hash 0, giving 65 * 31 + 0 = 2015.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.getFormattedAddress();
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BasicLocation(name=" + this.getName() + ", formattedAddress=" + this.getFormattedAddress() + ")";
    }

    /**
     * Both strings are required to be non-null, and the checks throw before any field is set.
     * LocationFactory.create substitutes "" for a null part before calling this constructor.
     */
    public BasicLocation(String name, String formattedAddress) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(formattedAddress, "formattedAddress");
        this.name = name;
        this.formattedAddress = formattedAddress;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getFormattedAddress() {
        return this.formattedAddress;
    }

}
