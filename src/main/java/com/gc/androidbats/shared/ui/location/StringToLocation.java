/*
 * Builds a Location from plain search text, for submitted queries that are not picked from the
 * results list.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationFactory;

import rx.functions.Func1;

final class StringToLocation<T, R> implements Func1<String, Location> {
   public static final StringToLocation instance=new StringToLocation();

    StringToLocation() {
    }

    public final Location call(String str) {
        // The text is the only value given; the other arguments are passed as null.
        return LocationFactory.create$default(str, null, null, 6, null);
    }
}
