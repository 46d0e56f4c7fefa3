/*
 * Lets the user pick a point by moving a map: it configures the activity's map fragment once the
 * map is ready, feeds touches from touch_view into a MapGestureHandler, and publishes the camera's
 * resting position as coordinates. coords is shared in both directions, because setCoords moves
 * the camera to it and each camera idle overwrites it with the camera target. Calls to setCoords
 * before the map is ready only store the value, and setupMap then applies it.
 */
package com.gc.androidbats.shared.ui.location;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.resources.ResourceIds;

import com.gc.androidbats.repository.models.location.Location;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class MapLocationPicker {
    private final FragmentActivity activity;
    private Location.Coords coords;
    /**
     * As a PublishSubject, this stream does not replay, so subscribers see only positions emitted
     * after they subscribe.
     */
    private final rx.subjects.PublishSubject<Location.Coords> coordsStream;
    private GoogleMap map;

    public MapLocationPicker(FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        rx.subjects.PublishSubject<Location.Coords> subject = rx.subjects.PublishSubject.create();
        this.coordsStream = subject;
        this.coords = new Location.Coords(0.0, 0.0);
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(ResourceIds.map);
        // If the fragment is missing or of another type, the map is never set up and the picker
        // never emits.
        if (!(fragment instanceof SupportMapFragment)) {
            fragment = null;
        }
        SupportMapFragment supportMapFragment = (SupportMapFragment) fragment;
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(new MapReadyCallback(googleMap -> {
                MapLocationPicker.applyMap(this, googleMap);
                return Unit.INSTANCE;
            }));
        }
    }

    // Entry points for the map callbacks, which cannot reach the private handlers directly.
    public static final void applyMap(MapLocationPicker picker, GoogleMap googleMap) {
        picker.setupMap(googleMap);
    }

    public static final void notifyCameraMoved(MapLocationPicker picker, LatLng target) {
        picker.onCameraMoved(target);
    }

    private final void setupMap(GoogleMap googleMap) {
        if (googleMap != null) {
            // Type 1 is the normal road map. The built-in scroll gesture is turned off so panning
            // comes only from the gesture handler on touch_view, and the other disabled controls
            // keep extra UI off the map.
            googleMap.setMapType(1);
            googleMap.setBuildingsEnabled(false);
            UiSettings uiSettings = googleMap.getUiSettings();
            Intrinsics.checkExpressionValueIsNotNull(uiSettings, "uiSettings");
            uiSettings.setCompassEnabled(false);
            UiSettings uiSettings2 = googleMap.getUiSettings();
            Intrinsics.checkExpressionValueIsNotNull(uiSettings2, "uiSettings");
            uiSettings2.setIndoorLevelPickerEnabled(false);
            UiSettings uiSettings3 = googleMap.getUiSettings();
            Intrinsics.checkExpressionValueIsNotNull(uiSettings3, "uiSettings");
            uiSettings3.setMyLocationButtonEnabled(false);
            UiSettings uiSettings4 = googleMap.getUiSettings();
            Intrinsics.checkExpressionValueIsNotNull(uiSettings4, "uiSettings");
            uiSettings4.setRotateGesturesEnabled(false);
            UiSettings uiSettings5 = googleMap.getUiSettings();
            Intrinsics.checkExpressionValueIsNotNull(uiSettings5, "uiSettings");
            uiSettings5.setMapToolbarEnabled(false);
            UiSettings uiSettings6 = googleMap.getUiSettings();
            Intrinsics.checkExpressionValueIsNotNull(uiSettings6, "uiSettings");
            uiSettings6.setScrollGesturesEnabled(false);
            googleMap.setOnCameraIdleListener(new CameraIdleListener(googleMap, this));
            View findViewById = this.activity.findViewById(ResourceIds.touch_view);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "activity.touch_view");
            new MapGestureHandler(googleMap, findViewById);
        }
        // The map is stored even when null, in which case updateCamera does nothing.
        this.map = googleMap;
        updateCamera();
    }

    private final void onCameraMoved(LatLng latLng) {
        // Movement is measured as the sum of the absolute latitude and longitude differences.
        // coords is always replaced, but only a change above 5e-8 is emitted; for example, moving
        // from (10.0, 20.0) to (10.00000002, 20.00000002) sums to 4e-8, so nothing is emitted.
        // Each check compares against the last camera target, not the last emitted value.
        double abs = Math.abs(latLng.latitude - this.coords.getLat()) + Math.abs(latLng.longitude - this.coords.getLon());
        this.coords = new Location.Coords(latLng.latitude, latLng.longitude);
        if (abs > 5.0E-8d) {
            this.coordsStream.onNext(this.coords);
        }
    }

    private final void updateCamera() {
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            // Animates to coords at zoom 18; before the map is ready this does nothing.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.coords.getLat(), this.coords.getLon()), 18.0f));
        }
    }

    public final Observable<Location.Coords> getCoordsStream() {
        rx.subjects.PublishSubject<Location.Coords> subject = this.coordsStream;
        Intrinsics.checkExpressionValueIsNotNull(subject, "eventStream");
        return subject;
    }

    public final void setCoords(Location.Coords coords2) {
        // Null is ignored, leaving the current coords and camera unchanged.
        if (coords2 != null) {
            this.coords = coords2;
            updateCamera();
        }
    }
}
