/*
 * Represents a named, addressed location with known coordinates and reports the GEOCODED source
 * label. The coordinates are wrapped in a StaticCoords at construction, so getCoords returns a
 * fixed, non-null provider. LocationFactory.create builds this type whenever coordinates are
 * given.
 */
package com.gc.androidbats.repository.models.location;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class GeocodedLocation implements Location {

    private final String name;

    private final String formattedAddress;

    private final CoordsProvider.StaticCoords coords;

    @Override
    public CoordsProvider.StaticCoords getCoords() {
        return this.coords;
    }

    @Override
    public String getSource() {
        return LocationType.GEOCODED.getLabel();
    }

    // Delegates to the interface's default implementation.
    @Override
    public List<String> splitFormattedAddress(String text) {
        return Location.DefaultImpls.splitFormattedAddress(this, text);
    }

    @Override
    public boolean equals(Object other) {
        // There is no identity shortcut before the instanceof check. x.equals(x) still holds,
        // because every compared field equals itself.
        if (other instanceof GeocodedLocation) {
            GeocodedLocation location = (GeocodedLocation)other;
            if (Intrinsics.areEqual((Object) this.getName(), (Object) location.getName()) && Intrinsics.areEqual((Object) this.getFormattedAddress(), (Object) location.getFormattedAddress()) && Intrinsics.areEqual(this.getCoords(), location.getCoords())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The hash also mixes in the source label, which is the same for every instance, along
        // with the hash of the coordinates. Equal objects still hash alike, because equals
        // compares the same name, address and coordinates.
        return Objects.hash(new Object[]{this.getSource(), this.getName(), this.getFormattedAddress(), this.getCoords().hashCode()});
    }

    /**
     * All three arguments must be non-null. A null coordinate throws with the parameter name
     * "coords".
     */
    public GeocodedLocation(String name, String formattedAddress, Location.Coords cachedCoords) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(formattedAddress, "formattedAddress");
        Intrinsics.checkParameterIsNotNull(cachedCoords, "coords");
        this.name = name;
        this.formattedAddress = formattedAddress;
        this.coords = new CoordsProvider.StaticCoords(cachedCoords);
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
