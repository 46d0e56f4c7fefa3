/*
 * Maps list adapter result events onto presenter click events for the location presenter's merged
 * stream; a Click result becomes a ClickEvent carrying the same location.
 */
package com.gc.androidbats.shared.ui.location;

import kotlin.NoWhenBranchMatchedException;

import rx.functions.Func1;

/**
 * Turns adapter result events into Click events; only Click is handled.
 */
final class ClickMapper implements Func1<LocationListAdapter.ResultEvent, LocationPresenter2.LocationEvent.ClickEvent> {

  public static final ClickMapper INSTANCE;

  public final LocationPresenter2.LocationEvent.ClickEvent call(LocationListAdapter.ResultEvent event) {
    if (event instanceof LocationListAdapter.ResultEvent.Click) {
      LocationListAdapter.ResultEvent.Click clicked = (LocationListAdapter.ResultEvent.Click) event;
      return new LocationPresenter2.LocationEvent.ClickEvent(clicked.getLocation());
    } else {
      // Any other result kind throws here, and inside an Rx map that ends the click stream with an
      // error.
      throw new NoWhenBranchMatchedException();
    }
  }

  private ClickMapper() {
  }

  static {
    INSTANCE = new ClickMapper();
  }
}
