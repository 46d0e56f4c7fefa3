/*
 * Adapts a Kotlin function to the Maps OnMapReadyCallback, so the ready map is passed to that
 * function; the function's Unit result is only checked for non-null.
 */
package com.gc.androidbats.shared.ui.location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MapReadyCallback implements OnMapReadyCallback {
    private final Function1<? super GoogleMap, Unit> callback;

    MapReadyCallback(Function1<? super GoogleMap, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(googleMap), "invoke(...)");
    }
}
