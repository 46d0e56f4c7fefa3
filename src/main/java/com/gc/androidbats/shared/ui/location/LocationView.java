package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;

import rx.Observable;

import java.util.List;

/**
 * This view handles dispatching between the location details presentation and the address search
 * view.
 */
public interface LocationView {
  /** Observes changes to the search query in form of RxJava Observables. */
  Observable<String> queryChanges();

  /**
   * Updates the current locations list with the specified data.
   *
   * @param locations Recent locations or search result.
   */
  void updateLocationsList(List<LocationResult> locations);

  /**
   * Sets the search query in the view.
   *
   * @param query Query to show in the search view, for example a confirmed address.
   */
  void setSearchQuery(String query);

  /** Signals the view to initialise the location detailsmode for the specified location. */
  void showLocationDetails(Location location);

  /** Signals the view to initialise the search view for the specified query. */
  void showSearchMode(String query);

  /** Stream of events of the included views. */
  Observable<LocationEvent> events();

  /** Updates the location details for the specified location. */
  void showSelectedLocation(Location location);
}
