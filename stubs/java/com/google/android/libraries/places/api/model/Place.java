// Stand-in for Google Places SDK (Place): a fetched place, with the one field the stand-in client
// can fill from a geocoded address (its coordinates).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final LatLng latLng;

    /** Built by the stand-in client; latLng is null when LAT_LNG was not requested. */
    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public enum Field {
        LAT_LNG
    }
}
