/*
 * Maps each search-view event to an OpponentSearchAction.QueryUpdated carrying the event's text
 * and a flag that is true only for Submit events, so typing and submitting stay distinct
 * downstream.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import com.gc.androidbats.shared.ui.widget.RxSimpleSearchView;

import rx.functions.Func1;

final class SearchQueryMapper<T, R> implements Func1 {
    public static final SearchQueryMapper instance = new SearchQueryMapper<>();

    public final OpponentSearchAction.QueryUpdated call(RxSimpleSearchView.SearchEvent it) {
        return new OpponentSearchAction.QueryUpdated(it.getText(), it instanceof RxSimpleSearchView.SearchEvent.Submit);
    }

    @Override
    public Object call(Object it) {
        return call((RxSimpleSearchView.SearchEvent) it);
    }
}
