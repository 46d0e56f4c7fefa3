// Stand-in for Google Places SDK (Place): a fetched place, with its coordinates (the one field the
// app reads).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final LatLng latLng;

    /** Built by the stand-in client; null when the coordinates were not requested. */
    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Only LAT_LNG exists in this stub; Places defines many more fields.
     */
    public enum Field {
        LAT_LNG
    }
}
