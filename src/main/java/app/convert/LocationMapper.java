/*
 * Converts geocoded locations between the repository Location and the network LocationRecord.
 * Outgoing, it copies the source, name and formatted address, and unwraps coordinates from the
 * CoordsProvider. Incoming, it serializes the record to JSON with Gson and hands the text to
 * LocationFactory.fromJson, so the model is built from the record's JSON field names. A null input
 * gives a null result in both directions.
 */
package app.convert;

import com.gc.androidbats.core.network.models.records.LocationRecord;
import com.gc.androidbats.repository.models.location.CoordsProvider;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationFactory;

import com.google.gson.Gson;

public class LocationMapper {

    private static LocationRecord.Coords toRecordCoords(Location.Coords coords) {
        return coords != null ? new LocationRecord.Coords(coords.getLat(), coords.getLon()) : null;
    }

    static public LocationRecord toRecord(Location location) {
        if (location == null) {
            return null;
        }
        CoordsProvider coordsProvider = location.getCoords();
        return new LocationRecord(
                location.getSource(),
                location.getName(),
                location.getFormattedAddress(),
                coordsProvider != null ? toRecordCoords(coordsProvider.getCoords()) : null,
                null
        );
    }

    static public Location toLocation(LocationRecord record) {
        return record != null ? LocationFactory.fromJson(new Gson().toJson(record)) : null;
    }
}
