package app.places;

import com.gc.androidbats.repository.models.location.Location;

import java.util.List;

import o.k_2;

public interface LocationsProvider {
	/**
	 * Returns the available locations as a single result.
	 */
	k_2<List<Location>> loadLocations();
}
