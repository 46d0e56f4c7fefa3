/*
 * Represents a location fixed to given coordinates, with the PINNED source label. It carries a
 * name, an address and a StaticCoords built from the coordinates. It mirrors GeocodedLocation
 * field for field but never equals one, because equals requires both sides to be a PinnedLocation.
 * LocationFactory builds it from JSON whose type is the pinned label.
 */
package com.gc.androidbats.repository.models.location;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final  class PinnedLocation implements Location {

    private final String name;

    private final String formattedAddress;

    private final CoordsProvider.StaticCoords coords;

    @Override
    public CoordsProvider.StaticCoords getCoords() {
        return this.coords;
    }

    @Override
    public String getSource() {
        return LocationType.PINNED.getLabel();
    }

    // Delegates to the interface's default implementation.
    @Override
    public List<String> splitFormattedAddress(String text) {
        return Location.DefaultImpls.splitFormattedAddress(this, text);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof PinnedLocation) {
            PinnedLocation location = (PinnedLocation)other;
            if (Intrinsics.areEqual((Object) this.getName(), (Object) location.getName()) && Intrinsics.areEqual((Object) this.getFormattedAddress(), (Object) location.getFormattedAddress()) && Intrinsics.areEqual(this.getCoords(), location.getCoords())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The hash has the same shape as GeocodedLocation's, but the source label differs. A
        // pinned and a geocoded location with the same fields will therefore usually hash
        // differently.
        return Objects.hash(new Object[]{this.getSource(), this.getName(), this.getFormattedAddress(), this.getCoords().hashCode()});
    }

    /**
     * Unlike GeocodedLocation, the coordinates come first here. A null coordinate throws with the
     * parameter name "at", and a null name or address also throws.
     */
    public PinnedLocation(Location.Coords coords, String name, String formattedAddress) {
        Intrinsics.checkParameterIsNotNull(coords, "at");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(formattedAddress, "formattedAddress");
        this.name = name;
        this.formattedAddress = formattedAddress;
        this.coords = new CoordsProvider.StaticCoords(coords);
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
