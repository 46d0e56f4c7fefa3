package app.places;

import com.gc.androidbats.repository.models.location.Location;

import java.util.List;

import o.k_2;

public interface LocationSearch {
	/**
	 * Returns the matching locations for a free-text query as a single result.
	 */
	k_2<List<Location>> searchLocations(String query);
}
