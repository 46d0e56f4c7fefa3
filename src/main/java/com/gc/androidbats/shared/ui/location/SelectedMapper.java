/*
 * Stateless singleton that wraps a location in a SelectedEvent; the presenter applies it to clicks
 * on the current location cell.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;

import rx.functions.Func1;

final class SelectedMapper implements Func1<Location, LocationPresenter2.LocationEvent.SelectedEvent> {

  public static final SelectedMapper INSTANCE;

  public final LocationPresenter2.LocationEvent.SelectedEvent call(Location it) {
    return new LocationPresenter2.LocationEvent.SelectedEvent(it);
  }

  private SelectedMapper() {
  }

  static {
    INSTANCE = new SelectedMapper();
  }
}
