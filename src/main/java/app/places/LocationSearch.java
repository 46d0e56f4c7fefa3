/*
 * A contract for a query-driven search that emits one list of matching locations.
 */
package app.places;

import com.gc.androidbats.repository.models.location.Location;

import java.util.List;

import rx.Single;

public interface LocationSearch {
	Single<List<Location>> searchLocations(String query);
}
