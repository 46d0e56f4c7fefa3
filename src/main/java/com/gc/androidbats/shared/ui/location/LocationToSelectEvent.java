/*
 * Wraps a non-null Location in a SelectEvent; the view uses it for locations built from submitted
 * search text.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

final class LocationToSelectEvent<T, R> implements Func1 <Location, LocationEvent.SelectEvent> {
  public static final LocationToSelectEvent instance=new  LocationToSelectEvent();

    LocationToSelectEvent() {
    }

    public final LocationEvent.SelectEvent call(Location location) {
        // A null location throws here instead of producing a SelectEvent that holds null.
        Intrinsics.checkExpressionValueIsNotNull(location, "it");
        return new LocationEvent.SelectEvent(location);
    }
}
