/*
 * Drives a location picker screen made of a selected-location cell, a list of other results and a
 * map picker, all found in the activity's layout. Callers push data in through setLocations and
 * onLocationChanged or showLocation, which store the current location and rebuild the results list
 * so it never repeats that location. observeEvents merges three user streams into one
 * LocationEvent stream: map moves, clicks on list results and clicks on the current cell. Map
 * moves and current-cell clicks read currentLocation when each event fires, so they carry whatever
 * showLocation stored last.
 */
package com.gc.androidbats.shared.ui.location;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import app.util.RxExtensionsKt;
import com.gc.androidbats.repository.models.location.CoordsProvider;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationFactory;
import com.jakewharton.rxbinding.view.RxView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

public final class LocationPresenter2 implements LocationView2 {

  /**
   * The private constructor means only classes nested in LocationPresenter2 can extend it. Each
   * subclass compares its fields with null-safe Intrinsics.areEqual.
   */
  public static abstract class LocationEvent {
    private LocationEvent() {
    }

    public static final class ClickEvent extends LocationEvent {
      private final Location location;

      public ClickEvent(Location location) {
        super();
        this.location = location;
      }

      public final Location getLocation() {
        return this.location;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        } else if (o instanceof ClickEvent) {
          ClickEvent other = (ClickEvent) o;
          return Intrinsics.areEqual(location, other.location);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        return location != null ? location.hashCode() : 0;
      }

      @Override
      public String toString() {
        return "Click(location=" + location + ")";
      }
    }

    public static final class SelectedEvent extends LocationEvent {
      private final Location location;

      public SelectedEvent(Location location) {
        super();
        this.location = location;
      }

      public final Location getLocation() {
        return this.location;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        } else if (o instanceof SelectedEvent) {
          SelectedEvent other = (SelectedEvent) o;
          return Intrinsics.areEqual(location, other.location);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        return location != null ? location.hashCode() : 0;
      }

      @Override
      public String toString() {
        return "Selected(location=" + location + ")";
      }
    }

    /**
     * Carries the coordinates the map reported together with the location that was current when
     * they arrived.
     */
    public static final class MovedEvent extends LocationEvent {
      private final Location.Coords coords;
      private final Location location;

      public MovedEvent(Location location, Location.Coords coords) {
        super();
        this.location = location;
        this.coords = coords;
      }

      public final Location.Coords getCoords() {
        return this.coords;
      }

      public final Location getLocation() {
        return this.location;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        } else if (o instanceof MovedEvent) {
          MovedEvent other = (MovedEvent) o;
          return Intrinsics.areEqual(location, other.location)
              && Intrinsics.areEqual(coords, other.coords);
        } else {
          return false;
        }
      }

      @Override
      public int hashCode() {
        // Combines location*31 + coords, counting null as 0; for example hashes 2 and 5 give 67,
        // consistent with equals comparing both fields.
        return (location != null ? location.hashCode() : 0) * 31
            + (coords != null ? coords.hashCode() : 0);
      }

      @Override
      public String toString() {
        return "Moved(location=" + location + ", coords=" + coords + ")";
      }
    }
  }

  private final LinearLayout selectedLocationLayout;

  private final LocationListAdapter resultsAdapter;

  private final FragmentActivity activity;

  /**
   * Map picker that both receives coordinates through setCoords and emits the user's moved
   * coordinates through getCoordsStream.
   */
  private final MapLocationPicker coordinatesProvider;

  /**
   * Full list from the last setLocations call; the adapter only ever gets a filtered copy.
   */
  private List<LocationResult> locations = CollectionsKt.emptyList();

  /**
   * Holds the EMPTY placeholder until showLocation runs; it is the filter key and the location put
   * into moved and selected events.
   */
  private Location currentLocation = LocationFactory.EMPTY;

  public LocationPresenter2(FragmentActivity activity) {

    this.activity = activity;

    LinearLayout selectedLocation = (LinearLayout) activity.findViewById(R.id.selected_location_component);


    // The selected-location container is required, so a layout without it fails here at
    // construction instead of later in getView.
    if (selectedLocation == null)
      throw new NullPointerException();

    selectedLocationLayout = selectedLocation;
    RecyclerView more_results = (RecyclerView) activity.findViewById(R.id.more_results);
    // The adapter is built around the results RecyclerView; updateResults supplies its data.
    resultsAdapter = new LocationListAdapter(more_results);
    coordinatesProvider = new MapLocationPicker(activity);

  }


  // Lists every result except the currently selected location.
  private final void updateResults() {
    LocationListAdapter adapter = resultsAdapter;
    List<LocationResult> filtered = new ArrayList<>();
    for (LocationResult result : locations) {
      // Uses Location equality, so with results A, B, C and current B the list shows A and C.
      if (!Intrinsics.areEqual(currentLocation, result.getLocation())) {
        filtered.add(result);
      }
    }
    adapter.setLocations(filtered);
  }

  @Override
  public LinearLayout getView() {
    return selectedLocationLayout;
  }

  /**
   * Shows the location at once, then, if it has a coordinate source, loads the coordinates
   * asynchronously and moves the map picker to them; on failure the error is logged and the map
   * stays where it was.
   */
  public final void onLocationChanged(Location current) {
    showLocation(current);
    CoordsProvider coordsProvider = current.getCoords();
    if (coordsProvider != null) {

      Single coordsSingle = coordsProvider.getCoordsSingle();
      if (coordsSingle != null) {
        Action1<Location.Coords> onCoords = new Action1<Location.Coords>() {
          @Override
          public final void call(Location.Coords coords) {
            coordinatesProvider.setCoords(coords);
          }
        };
        // Errors go to Timber.e through the function-reference adapter.
        coordsSingle.subscribe(onCoords, new CallbackAdapter(ErrorHandler.INSTANCE));

      }
    }


  }


  /**
   * Replaces the full list and refreshes the adapter straight away, filtering out the current
   * location.
   */
  public final void setLocations(List<LocationResult> locations) {
    this.locations = locations;
    updateResults();
  }

  public void setVisible(boolean visible) {
    VisibilityHelper.applyVisibility(this, visible);
  }

  public final Observable<LocationEvent> observeEvents() {
    Observable movedEvents = coordinatesProvider.getCoordsStream().map(new Func1<Location.Coords, LocationEvent.MovedEvent>() {
      @Override
      public final LocationEvent.MovedEvent call(Location.Coords coords) {
        // currentLocation is read when each move arrives, not when observeEvents is called.
        return new LocationEvent.MovedEvent(currentLocation, coords);
      }
    });
    Observable resultClicks = resultsAdapter.getClickEvents().map(ClickMapper.INSTANCE);

    Observable currentClicks = RxView.clicks((LocationCellView) activity.findViewById(R.id.current_selected_location));
    // Each click on the current cell is turned into the location current at click time, then
    // wrapped in a SelectedEvent.
    Observable selectedEvents = RxExtensionsKt.filteredMap(currentClicks, new Function1<Void, Location>() {
      @Override
      public Location invoke(Void v) {
        return getCurrentLocation();
      }
    }).map(SelectedMapper.INSTANCE);
    // Interleaves the three streams in arrival order; an error in any one of them ends the merged
    // stream.
    Observable merged = Observable.merge(movedEvents, resultClicks, selectedEvents);
    if (merged == null) throw new NullPointerException();
    return merged;

  }

  /**
   * Stores the location first so updateResults filters against it, then shows it checked in the
   * current cell.
   */
  public final void showLocation(Location location) {
    currentLocation = location;
    LocationCellView cellView = (LocationCellView) activity.
            findViewById(R.id.current_selected_location);
    cellView.setLocation(location);
    cellView.setChecked(true);
    // Rebuilding after the store drops the new location from the list and brings the previous one
    // back if it is among the results.
    updateResults();
  }

  public final Location getCurrentLocation() {
    return currentLocation;
  }
}
