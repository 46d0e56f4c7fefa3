// Stand-in for Google Places SDK: the PlacesClient behind Places.createClient. Predictions are the
// addresses android.location.Geocoder finds for the query (none when the platform has no geocoder);
// each place id carries the address's coordinates ("geocoder:<lat>,<lng>"), which fetchPlace reads back.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class GeocoderPlacesClient implements PlacesClient {
    private static final String ID_PREFIX = "geocoder:";
    private static final int MAX_RESULTS = 5;
    /** Geocoder lookups block, so they run off the caller's thread, as Places requests do. */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "places-geocoder");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    GeocoderPlacesClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        final String query = request.getQuery();
        return Tasks.call(EXECUTOR, () -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (query == null || query.trim().isEmpty() || !Geocoder.isPresent()) {
                return FindAutocompletePredictionsResponse.newInstance(predictions);
            }
            List<Address> addresses = new Geocoder(context).getFromLocationName(query, MAX_RESULTS);
            if (addresses != null) {
                for (Address address : addresses) {
                    if (address.hasLatitude() && address.hasLongitude()) {
                        predictions.add(toPrediction(address));
                    }
                }
            }
            return FindAutocompletePredictionsResponse.newInstance(predictions);
        });
    }

    private static AutocompletePrediction toPrediction(Address address) {
        StringBuilder fullText = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (fullText.length() > 0) {
                fullText.append(", ");
            }
            fullText.append(address.getAddressLine(i));
        }
        if (fullText.length() == 0 && address.getFeatureName() != null) {
            fullText.append(address.getFeatureName());
        }
        String text = fullText.toString();
        int comma = text.indexOf(", ");
        return new AutocompletePrediction(ID_PREFIX + address.getLatitude() + "," + address.getLongitude(),
                comma < 0 ? text : text.substring(0, comma), text);
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        String placeId = request.getPlaceId();
        LatLng latLng = null;
        if (placeId != null && placeId.startsWith(ID_PREFIX)) {
            String[] parts = placeId.substring(ID_PREFIX.length()).split(",");
            try {
                latLng = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                latLng = null;
            }
        }
        if (latLng == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Invalid place id: " + placeId)));
        }
        boolean withLatLng = request.getPlaceFields().contains(Place.Field.LAT_LNG);
        return Tasks.forResult(FetchPlaceResponse.newInstance(new Place(withLatLng ? latLng : null)));
    }
}
