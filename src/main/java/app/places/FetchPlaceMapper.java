/*
 * A stateless Rx mapping step that takes the LatLng out of a FetchPlaceResponse's Place. It is the
 * first map in fetchCoordinates, ahead of the null check. The untyped call(Object) casts its
 * argument, so any other input type throws ClassCastException.
 */
package app.places;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import rx.functions.Func1;

final class FetchPlaceMapper implements Func1 {
	public static final FetchPlaceMapper INSTANCE = new FetchPlaceMapper();

	private final LatLng extractLatLng(FetchPlaceResponse it) {
		Place place = it.getPlace();
		return place.getLatLng();
	}

	public final LatLng call(FetchPlaceResponse response) {
		return this.extractLatLng(response);
	}

	@Override
	public Object call(Object value) {
		return this.call((FetchPlaceResponse) value);
	}
}
