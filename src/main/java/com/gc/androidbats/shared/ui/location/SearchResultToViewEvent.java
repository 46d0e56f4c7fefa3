/*
 * Turns a tap on a search result into a ViewEvent that carries the tapped location.
 */
package com.gc.androidbats.shared.ui.location;

import kotlin.NoWhenBranchMatchedException;

import rx.functions.Func1;

final class SearchResultToViewEvent<T, R> implements Func1<LocationListAdapter.ResultEvent, LocationEvent.ViewEvent> {
   public static final SearchResultToViewEvent INSTANCE = new SearchResultToViewEvent();

    SearchResultToViewEvent() {
    }

    public final LocationEvent.ViewEvent call(LocationListAdapter.ResultEvent resultEvent) {
        if (resultEvent instanceof LocationListAdapter.ResultEvent.Click) {
            return new LocationEvent.ViewEvent(((LocationListAdapter.ResultEvent.Click) resultEvent).getLocation());
        }
        // Only Click results are handled; any other ResultEvent throws, which ends the stream it
        // is mapped in.
        throw new NoWhenBranchMatchedException();
    }
}
