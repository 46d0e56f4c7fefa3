/*
 * An Rx mapping step that passes a LatLng through unchanged but throws IllegalArgumentException on
 * null. In fetchCoordinates, a place without coordinates therefore ends the stream with an error
 * instead of reaching CoordsMapper.
 */
package app.places;

import com.google.android.gms.maps.model.LatLng;

import rx.functions.Func1;

final class LatLngNonNullCheck implements Func1 {
	public static final LatLngNonNullCheck INSTANCE = new LatLngNonNullCheck();

	public final LatLng requireLatLng(LatLng latLng) {
		if (latLng == null) {
			throw new IllegalArgumentException("Required value was null.");
		} else {
			return latLng;
		}
	}

	@Override
	public Object call(Object value) {
		return this.requireLatLng((LatLng) value);
	}
}
