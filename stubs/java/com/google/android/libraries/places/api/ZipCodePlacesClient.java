// Stand-in for Google Places SDK: the PlacesClient behind Places.createClient. Its place index is
// the place data the app ships, the zip-code lookup database (assets/databases/zipcodes.db, made
// from src/main/databases/zipcodes.sql): each city with its state and coordinates is a place.
// Predictions are the cities whose "city, state" starts with the typed text; a place id is
// "zip:<zip code>", which fetchPlace reads back into the city's coordinates.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class ZipCodePlacesClient implements PlacesClient {
    private static final String ID_PREFIX = "zip:";
    private static final String ASSET = "databases/zipcodes.db";
    private static final int MAX_RESULTS = 5;
    /** Database reads block, so they run off the caller's thread, as Places requests do. */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "places-zipcodes");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private SQLiteDatabase database;

    ZipCodePlacesClient(Context context) {
        this.context = context;
    }

    /** The shipped database, copied once out of the assets into the app's cache to be opened. */
    private synchronized SQLiteDatabase database() throws IOException {
        if (database == null) {
            File file = new File(context.getCacheDir(), "places-zipcodes.db");
            try (InputStream in = context.getAssets().open(ASSET); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return database;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        final String query = request.getQuery();
        // The request's session token is never read in this stub, unlike Places, which uses it to
        // group one search session's requests. Matching is a prefix LIKE on "city, state code" or
        // "city, state name" over the bundled zip-code table, which SQLite compares
        // case-insensitively for ASCII letters, rather than a query to Google's servers.
        return Tasks.call(EXECUTOR, () -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (query == null || query.trim().isEmpty()) {
                return FindAutocompletePredictionsResponse.newInstance(predictions);
            }
            String prefix = query.trim() + "%";
            String sql = "SELECT MIN(ZIPCODE) AS ZIPCODE, CITY, STATECODE FROM zipcodes"
                    + " WHERE CITY || ', ' || STATECODE LIKE ? OR CITY || ', ' || STATENAME LIKE ?"
                    + " GROUP BY CITY, STATECODE ORDER BY CITY, STATECODE LIMIT " + MAX_RESULTS;
            try (Cursor cursor = database().rawQuery(sql, new String[]{prefix, prefix})) {
                while (cursor.moveToNext()) {
                    String city = cursor.getString(1);
                    predictions.add(new AutocompletePrediction(ID_PREFIX + cursor.getString(0), city,
                            address(city, cursor.getString(2))));
                }
            }
            return FindAutocompletePredictionsResponse.newInstance(predictions);
        });
    }

    private static String address(String city, String stateCode) {
        return city + ", " + stateCode + ", USA";
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        final String placeId = request.getPlaceId();
        final List<Place.Field> fields = request.getPlaceFields();
        return Tasks.call(EXECUTOR, () -> {
            // Only ids of the "zip:<zip code>" form that match a row give a place here. Of the
            // requested fields, only LAT_LNG is filled, since it is the only field this stub
            // defines.
            if (placeId != null && placeId.startsWith(ID_PREFIX)) {
                String sql = "SELECT LATITUDE, LONGITUDE FROM zipcodes WHERE ZIPCODE = ?";
                try (Cursor cursor = database().rawQuery(sql, new String[]{placeId.substring(ID_PREFIX.length())})) {
                    if (cursor.moveToFirst()) {
                        return FetchPlaceResponse.newInstance(new Place(
                                fields.contains(Place.Field.LAT_LNG) ? new LatLng(cursor.getDouble(0), cursor.getDouble(1)) : null));
                    }
                }
            }
            throw new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Invalid place id: " + placeId));
        });
    }
}
