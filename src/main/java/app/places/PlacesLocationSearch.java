/*
 * Searches places through the Google Places SDK and turns the results into Location objects.
 * searchLocations sends the query as an autocomplete request under a single session token created
 * for the instance. It converts each prediction into a PlaceLocation that keeps a reference back
 * to this search, and keeps only those with a place id. Those locations later call
 * fetchCoordinates, which fetches the place and maps its LatLng to Location.Coords. Both paths
 * wrap the SDK Task with TaskObservableKt.toObservable and end with toSingle.
 */
package app.places;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.CharacterStyle;

import com.gc.androidbats.repository.models.location.Location;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Single;

public final class PlacesLocationSearch implements LocationSearch {
    /**
     * A static bridge that lets the anonymous mapper in searchLocations reach the private
     * toLocations.
     */
    public static final List mapPredictions(PlacesLocationSearch search, List predictions) {
        return search.toLocations(predictions);
    }

    private final List<Location> toLocations(List<? extends AutocompletePrediction> predictions) {
        // Capacity hint: the list's size, or 10 when the Iterable is not a Collection.
        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) predictions, 10);
        List destination = new ArrayList(size);
        Iterator iterator = predictions.iterator();

        AutocompletePrediction it;
        while (iterator.hasNext()) {
            it = (AutocompletePrediction) iterator.next();
            String name = it.getPrimaryText((CharacterStyle) null).toString();

            // For example, the full text "Main St, Springfield, IL" splits into three parts, and
            // dropping the first leaves "Springfield, IL". Text with no ", " yields an empty
            // address. The limit of -1 means no truncation.
            SpannableString fullText = it.getFullText((CharacterStyle) null);
            // The address is the full text without its first comma-separated part
            String formattedAddress = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.drop((Iterable) kotlin.text.StringsKt.split(fullText, new String[]{", "}, false, 0), 1), ", ", "", "", -1, "...", null);
            String placeId = it.getPlaceId();

            PlaceLocation location = new PlaceLocation(this, name, formattedAddress, placeId);
            destination.add(location);
        }

        // Only locations that can resolve coordinates are kept
        List filtered = new ArrayList();
        Iterator locationIterator = destination.iterator();

        while (locationIterator.hasNext()) {
            Object location = locationIterator.next();
            // getCoords returns the CoordsLoader here, which is null only when the prediction had
            // no place id.
            if (((PlaceLocation) location).getCoords() != null) {
                filtered.add(location);
            }
        }
        return filtered;
    }

    @Override
    public Single<List<Location>> searchLocations(String query) {
        // Every query reuses this instance's session token, so all searches from one instance
        // share one autocomplete session.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setQuery(query).setSessionToken(this.sessionToken).build();

        com.google.android.gms.tasks.Task<FindAutocompletePredictionsResponse> task = this.placesClient.findAutocompletePredictions(request);

        // Maps the single response to a location list. toSingle then needs exactly one emission,
        // which the Task adapter gives on success. A failed task becomes the Single's error.
        Single<List<Location>> result = TaskObservableKt.toObservable(task).map(new rx.functions.Func1() {
            public final List call(FindAutocompletePredictionsResponse response) {
                PlacesLocationSearch search = PlacesLocationSearch.this;
                List<AutocompletePrediction> predictions = response.getAutocompletePredictions();

                return PlacesLocationSearch.mapPredictions(search, predictions);
            }

            @Override
            public Object call(Object value) {
                return call((FindAutocompletePredictionsResponse) value);
            }
        }).toSingle();

        return result;
    }

    public final Single<Location.Coords> fetchCoordinates(String placeId) {
        Place.Field[] placeFields = Place.Field.values();
        // Every Place field is requested, although only the LatLng is read from the response.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, kotlin.collections.ArraysKt.toList(placeFields));

        com.google.android.gms.tasks.Task<FetchPlaceResponse> task = this.placesClient.fetchPlace(request);

        // The chain reads the LatLng, checks it is not null, then converts it to Coords. A place
        // without a LatLng makes the Single fail with IllegalArgumentException.
        Single<Location.Coords> coords = TaskObservableKt.toObservable(task).map(FetchPlaceMapper.INSTANCE).map(LatLngNonNullCheck.INSTANCE).map(CoordsMapper.INSTANCE).toSingle();

        return coords;
    }

    private final PlacesClient placesClient;
    private final AutocompleteSessionToken sessionToken;

    public PlacesLocationSearch(Context context) {
        placesClient = Places.createClient(context);

        AutocompleteSessionToken it = AutocompleteSessionToken.newInstance();

        sessionToken = it;
    }

}
