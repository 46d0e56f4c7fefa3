/*
 * A stateless Rx mapping step that turns a LatLng into Location.Coords, copying latitude then
 * longitude. fetchCoordinates uses the shared INSTANCE as its last map.
 */
package app.places;

import com.gc.androidbats.repository.models.location.Location;
import com.google.android.gms.maps.model.LatLng;

import rx.functions.Func1;

final class CoordsMapper implements Func1 {
	public static final CoordsMapper INSTANCE = new CoordsMapper();

	public final Location.Coords call(LatLng latLng) {
		return new Location.Coords(latLng.latitude, latLng.longitude);
	}

	@Override
	public Object call(Object value) {
		return this.call((LatLng) value);
	}
}
