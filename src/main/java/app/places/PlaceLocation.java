/*
 * Represents a Location built from an autocomplete prediction, whose coordinates are fetched
 * lazily by place id. PlaceLocation holds the name, the address and a GEOCODED source label. Its
 * nested CoordsLoader asks PlacesLocationSearch.fetchCoordinates for coordinates on first request
 * and caches them on success, so later requests emit the cached value without calling the service
 * again.
 */
package app.places;

import com.gc.androidbats.repository.models.location.CoordsProvider;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationType;

import java.util.List;

import rx.Single;

public final class PlaceLocation implements Location {
    private final String name;
    private final String formattedAddress;
    private final CoordsLoader coordsLoader;
    private final String source;

    @Override
    public final String getSource() {
        return this.source;
    }

    @Override
    public List<String> splitFormattedAddress(String address) {
        // Address splitting is not done here; it uses the shared implementation in
        // Location.DefaultImpls.
        return Location.DefaultImpls.splitFormattedAddress(this, address);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getFormattedAddress() {
        return this.formattedAddress;
    }

    @Override
    public CoordsLoader getCoords() {
        // Returns null when the prediction had no place id, and PlacesLocationSearch.toLocations
        // drops such locations.
        return this.coordsLoader;
    }

    public PlaceLocation(PlacesLocationSearch service, String name, String formattedAddress, String placeId) {
        this.name = name;
        this.formattedAddress = formattedAddress;
        this.source = LocationType.GEOCODED.getLabel();
        CoordsLoader loader;
        // Without a place id there is nothing to fetch, so the loader stays null.
        if (placeId != null) {
            loader = new CoordsLoader(service, placeId);
        } else {
            loader = null;
        }

        this.coordsLoader = loader;

    }


    public static final class CoordsLoader implements CoordsProvider {
        private final String placeId;
        /**
         * Stays null until the first successful fetch. A failed fetch leaves it null, so the next
         * getCoordsSingle call tries again.
         */
        private Coords cachedCoords;
        private final PlacesLocationSearch service;

        @Override
        public Coords getCoords() {
            return this.cachedCoords;
        }

        public void setCachedCoords(Coords coords) {
            this.cachedCoords = coords;
        }

        // Uses the cached coordinates, otherwise fetches and caches them
        @Override
        public Single<Coords> getCoordsSingle() {
            Single single;
            if (this.getCoords() != null) {
                single = Single.just(this.getCoords());
            } else {
                // The cache is written only when a subscriber receives a success. Calling
                // getCoordsSingle again before then issues another fetchCoordinates request.
                single = this.service.fetchCoordinates(this.placeId).doOnSuccess(new rx.functions.Action1<Coords>() {
                    @Override
                    public final void call(Coords it) {
                        CoordsLoader.this.setCachedCoords(it);
                    }
                });
            }

            return single;
        }

        public CoordsLoader(PlacesLocationSearch service, String placeId) {
            this.service = service;
            this.placeId = placeId;
        }

    }
}
