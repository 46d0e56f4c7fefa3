/*
 * Event location section. It shows the address text with a directions button and a map, or an
 * add-location button for editors, or hides itself. Two inputs drive it, the location from set and
 * the edit flag from setRole, and both end in refresh, which picks the visible controls and calls
 * updateMap. The map arrives asynchronously through onMapReady, so updateMap runs again at that
 * point to draw a location set earlier. Showing and hiding the map go through fragment
 * transactions on the given FragmentManager.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.gc.android.R;
import app.util.SpannableUtils;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsSection;
import com.gc.androidbats.gamestream.ui.eventdetails.RoleAware;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationEmptyKt;
import com.gc.androidbats.repository.models.location.LocationTextKt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class LocationSection implements EventDetailsSection, RoleAware, OnMapReadyCallback {
   /**
    * Package-private so the binding class can assign these three views directly.
    */
   TextView locationText;
   View getDirectionsButton;
   Button addLocation;
   private View rootView;
   private FragmentManager fragmentManager;
   private Location location;
   private SupportMapFragment mapFragment;
   private GoogleMap map;
   private boolean canEdit;

   public LocationSection(View rootView, FragmentManager fragmentManager) {
      // Views must be bound before set below touches them; the initial set(null) with canEdit
      // false hides the section until data arrives.
      ButterKnife.bind(this, rootView);
      this.rootView = rootView;
      this.fragmentManager = fragmentManager;
      this.initMap();
      this.set((EventDetails)null);
   }

   private void hideSection() {
      this.rootView.setVisibility(8);
   }

   private void removeMap() {
      FragmentTransaction transaction = this.fragmentManager.beginTransaction();
      transaction.hide(this.mapFragment);
      transaction.commit();
   }

   private void initMap() {
      this.mapFragment = (SupportMapFragment)this.fragmentManager.findFragmentById(R.id.map);
      this.mapFragment.getMapAsync(this);
   }

   private void showSection() {
      this.rootView.setVisibility(0);
   }

   private void addMap() {
      FragmentTransaction transaction = this.fragmentManager.beginTransaction();
      transaction.show(this.mapFragment);
      transaction.commit();
   }

   private void refresh() {
      this.updateMap();
      if(this.location != null) {
         // Address lines are joined with newlines into one text block.
         this.locationText.setText(SpannableUtils.joinWithSeparator("\n", LocationTextKt.getLocationLines(this.location)));
         this.locationText.setVisibility(0);
         this.getDirectionsButton.setVisibility(0);
         this.addLocation.setVisibility(8);
      } else {
         // With no location and no edit rights, the whole section is hidden and showSection is
         // skipped.
         if(!this.canEdit) {
            this.hideSection();
            return;
         }

         this.getDirectionsButton.setVisibility(8);
         this.locationText.setVisibility(8);
         this.addLocation.setVisibility(0);
      }

      this.showSection();
   }

   private void updateMap() {
      // Without coordinates, the map fragment is hidden even when an address is shown. With
      // coordinates, the fragment is shown at once and the marker is drawn once both the map and
      // the coordinates are available.
      if(this.location != null && this.location.getCoords() != null) {
         if(this.map != null) {
            Location caughtLocation = this.location;
            // Centres the map on the resolved coordinates and marks them with the location's name
            caughtLocation.getCoords().getCoordsSingle().observeOn(AndroidSchedulers.mainThread()).subscribe(coords -> {
               LatLng latLng = new LatLng(coords.getLat(), coords.getLon());
               // Clearing first keeps repeated refreshes from stacking markers. Scroll gestures
               // are re-enabled after all gestures are switched off, which leaves only panning,
               // and the camera zooms to level 16.
               this.map.clear();
               this.map.getUiSettings().setAllGesturesEnabled(false);
               this.map.getUiSettings().setCompassEnabled(false);
               this.map.getUiSettings().setScrollGesturesEnabled(true);
               this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0F));
               this.map.addMarker(new MarkerOptions().position(latLng).title(caughtLocation.getName()));
            }, Timber::e);
         }

         this.addMap();
      } else {
         this.removeMap();
      }
   }

   @Override
   public void set(EventDetails input) {
      this.location = input != null?input.getLocation():null;
      // An empty location, which EventDetails puts in place of null, is treated as no location.
      if(LocationEmptyKt.isEmpty(this.location)) {
         this.location = null;
      }

      this.refresh();
   }

   @Override
   public void onMapReady(GoogleMap googleMap) {
      this.map = googleMap;
      // Redraws a location that was set before the map was ready.
      this.updateMap();
   }

   @Override
   public void setRole(boolean isAdmin) {
      this.canEdit = isAdmin;
      this.refresh();
   }

   @Override
   public Observable<EventDetailsAction> get() {
      return Observable.merge(RxView.clicks(this.getDirectionsButton).map(v -> EventDetailsAction.GetDirectionsAction.INSTANCE),
              RxView.clicks(this.addLocation).map(v -> EventDetailsAction.AddLocationAction.INSTANCE));
   }
}
