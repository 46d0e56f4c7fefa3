/*
 * Builds Location values from loose parts and round-trips them through JSON with Gson. create
 * picks the type from which parts exist: no parts at all gives the shared EMPTY, coordinates give
 * a GeocodedLocation, and anything else gives a BasicLocation, with missing texts replaced by "".
 * toJson writes the source label, name, address and coordinates. fromJson reads the label back to
 * choose EMPTY, a pinned location or create.
 */
package com.gc.androidbats.repository.models.location;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class LocationFactory {

    public static final LocationFactory INSTANCE = new LocationFactory();

    private LocationFactory() {}

    /**
     * EmptyLocation equality makes this shared instance equal to any other EmptyLocation, so
     * compare with equals rather than identity.
     */
    public static final Location EMPTY = new EmptyLocation();

    /**
     * Example: create(null, "Main St", null) gives BasicLocation("", "Main St"), and
     * create("Park", null, c) gives GeocodedLocation("Park", "", c).
     */
    public static final Location create(String name, String formattedAddress, Location.Coords coords) {
        if (name == null && formattedAddress == null && coords == null) {
            return LocationFactory.EMPTY;
        }

        if (name == null) { name = ""; }
        if (formattedAddress == null) { formattedAddress = ""; }
        if (coords != null) {
            return new GeocodedLocation(name, formattedAddress, coords);
        }

        return new BasicLocation(name, formattedAddress);
    }

    // Bits set in the mask leave the matching argument at its default of null.
    public static Location create$default(String name, String formattedAddress, Location.Coords coords, int mask, Object obj) {
        // Only bits 2 and 4 are tested, so the name is always passed through as given.
        if ((mask & 2) != 0) {
            formattedAddress = null;
        }
        if ((mask & 4) != 0) {
            coords = null;
        }
        return create(name, formattedAddress, coords);
    }


    public static final Location fromName(String name) {
        // Mask 6 sets bits 2 and 4, which nulls the address and the coordinates. A non-null name
        // therefore yields a BasicLocation, and a null name yields EMPTY.
        return create$default(name, null, null, 6, null);
    }


    // JSON

    @Keep
    private static final class JsonContent {
        /**
         * Holds the source label, which fromJson uses to pick the Location type.
         */
        private String type;

        private String name;

        private String address;

        private Location.Coords coords;

        public JsonContent() {}

        public final String getAddress$app_release() {
            return address;
        }

        public final Location.Coords getCoords$app_release() {
            return coords;
        }

        public final String getName$app_release() {
            return name;
        }

        public final String getType$app_release() {
            return type;
        }

        public final void setAddress$app_release(String address) {
            this.address = address;
        }

        public final void setCoords$app_release(Location.Coords coords) {
            this.coords = coords;
        }

        public final void setName$app_release(String name) {
            this.name = name;
        }

        public final void setType$app_release(String type) {
            this.type = type;
        }
    }


    public static final Location fromJson(String json) {
        if (json == null) { return null; }

        try {
            Gson converter = new Gson();
            // Gson gives null for empty input, which the next line handles. Malformed JSON throws
            // and is swallowed by the catch, so the method then returns null.
            JsonContent content = converter.fromJson(json, LocationFactory.JsonContent.class);
            String type = content != null ? content.getType$app_release() : null;

            if (type != null) {
                // Labels other than empty and pinned, including basic, coords and current, fall
                // through to create. In that case the type is rebuilt from whichever parts are
                // present, not from the label.
                return Intrinsics.areEqual( (Object) type, (Object) LocationType.EMPTY.getLabel() ) ? EMPTY :
                        Intrinsics.areEqual( (Object) type, (Object) LocationType.PINNED.getLabel() ) ? INSTANCE.createPinned( content.getName$app_release(), content.getAddress$app_release(), content.getCoords$app_release() ) :
                                create(content.getName$app_release(), content.getAddress$app_release(), content.getCoords$app_release() );
            }

        } catch (Throwable ex) {}

        // Reached when the input was null, could not be parsed, or carried no type.
        return null;
    }


    public static final String toJson(Location location) {

        if (location == null) { return null; }

        // EmptyLocation and BasicLocation return a null provider, so their JSON carries no
        // coordinates.
        CoordsProvider provider = location.getCoords();

        LocationFactory.JsonContent content = new LocationFactory.JsonContent();
        content.setType$app_release(location.getSource());
        content.setName$app_release(location.getName());
        content.setAddress$app_release(location.getFormattedAddress());
        content.setCoords$app_release(provider != null ? provider.getCoords() : null);

        Gson converter = new Gson();
        return converter.toJson(content);
    }

    /**
     * Only a complete triple becomes a PinnedLocation. If any part is missing, the pinned label is
     * dropped and create chooses EMPTY, a geocoded or a basic location instead.
     */
    private final Location createPinned(String name, String address, Location.Coords coords) {
        return name != null && address != null && coords != null ? new PinnedLocation(coords, name, address) : create(name, address, coords );
    }
}
