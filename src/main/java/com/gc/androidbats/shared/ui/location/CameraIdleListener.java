/*
 * When the map camera stops moving, this reads the camera's target position and passes it to the
 * picker through its static entry point, so the picker can decide whether to publish new
 * coordinates.
 */
package com.gc.androidbats.shared.ui.location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    final GoogleMap map;
    final MapLocationPicker picker;

    CameraIdleListener(GoogleMap map, MapLocationPicker picker) {
        this.map = map;
        this.picker = picker;
    }

    @Override
    public final void onCameraIdle() {
        MapLocationPicker picker = this.picker;
        LatLng latLng = this.map.getCameraPosition().target;
        Intrinsics.checkExpressionValueIsNotNull(latLng, "cameraPosition.target");
        MapLocationPicker.notifyCameraMoved(picker, latLng);
    }
}
