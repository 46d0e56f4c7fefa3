// Stand-in for Google Places SDK (com.google.android.libraries.places.api.Places): no Places
// service is reachable here, so the client it creates answers from the place data the app ships
// (the zip-code lookup database, see ZipCodePlacesClient) instead of Google's place index.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static Context applicationContext;

    private Places() {
    }

    /** The API key is checked as the SDK does; the local place data needs none. */
    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (applicationContext == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new ZipCodePlacesClient(applicationContext);
    }
}
