/*
 * Pairs a Location with where it came from, recent history or a search, as an immutable value.
 * Equality and hashing cover both fields, so the same place found by a search and from recents
 * gives two distinct results.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationResult {
    /**
     * factory and FACTORY hold the same instance, so either name can be used.
     */
    public static final LocationResultFactory factory = new LocationResultFactory(null);
    public static final LocationResultFactory FACTORY = factory;
    private final Location location;
    private final Source source;

    public enum Source {
        RECENT,
        SEARCH
    }

    /**
     * Builds results with the source fixed per method, so callers don't pass the enum themselves.
     */
    public static final class LocationResultFactory {
        private LocationResultFactory() {
        }

        public LocationResultFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final LocationResult createRecent(Location location) {
            Intrinsics.checkParameterIsNotNull(location, "location");
            return new LocationResult(Source.RECENT, location);
        }

        public final LocationResult createSearch(Location location) {
            Intrinsics.checkParameterIsNotNull(location, "location");
            return new LocationResult(Source.SEARCH, location);
        }
    }

    public LocationResult(Source source2, Location location2) {
        Intrinsics.checkParameterIsNotNull(source2, "source");
        Intrinsics.checkParameterIsNotNull(location2, "location");
        this.source = source2;
        this.location = location2;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final Source getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocationResult) {
                LocationResult locationResult = (LocationResult) obj;
                // Both fields must match; for example, a RECENT result and a SEARCH result for an
                // equal Location compare unequal.
                if (Intrinsics.areEqual((Object) this.source, (Object) locationResult.source) && Intrinsics.areEqual((Object) this.location, (Object) locationResult.location)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Source source2 = this.source;
        int i = 0;
        int hashCode = (source2 != null ? source2.hashCode() : 0) * 31;
        Location location2 = this.location;
        if (location2 != null) {
            i = location2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "LocationResult(source=" + this.source + ", location=" + this.location + ")";
    }
}
