/*
 * A contract for loading a list of locations, emitted once, without any query.
 */
package app.places;

import com.gc.androidbats.repository.models.location.Location;

import java.util.List;

import rx.Single;

public interface LocationsProvider {
	Single<List<Location>> loadLocations();
}
