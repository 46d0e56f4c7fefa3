/*
 * Android LocationView that switches between two child views in one activity: a search results
 * list and a location detail view built by LocationPresenter2. At construction the list is visible
 * and the detail view is hidden; showLocationDetails and showSearchMode swap them. Raw
 * search-widget events feed both queryChanges() and events(), and events() merges list clicks,
 * submitted text and detail-view events into one LocationEvent stream.
 */
package com.gc.androidbats.shared.ui.location;

import androidx.fragment.app.FragmentActivity;

import app.resources.ResourceIds;
import app.util.KeyboardUtilsKt;
import app.util.RxExtensionsKt;

import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.shared.ui.widget.RxSimpleSearchView;

import rx.Observable;
import rx.functions.Action1;

import java.util.List;

/** Concrete implementation for Android. */
public final class LocationViewImpl implements LocationView {
  private final FragmentActivity activity;

  /**
   * Shows details for one location and receives the same result lists as the search view; it
   * starts hidden.
   */
  private final LocationPresenter2 recentLocationsView;

  private final LocationListView searchView;

    /**
     * Raw search-widget events. queryChanges() and events() each subscribe to them and take
     * different event kinds.
     */
    private final Observable<RxSimpleSearchView.SearchEvent> queryChanges;

    public LocationViewImpl(FragmentActivity activity) {
        super();
        this.activity = activity;
        this.recentLocationsView = createRecentView();
        this.searchView = createSearchView();
        RxSimpleSearchView searchView = this.activity.findViewById(ResourceIds.search_view);
        queryChanges = searchView.getRxQuery();
    }

    private LocationListView createSearchView() {
        LocationListView locationListView = new LocationListView(this.activity);
        // The list starts with the widget's current text, so it matches what is already typed.
        locationListView.showQuery(((RxSimpleSearchView) locationListView.getActivity().findViewById(ResourceIds.search_view)).getQuery());
        locationListView.setVisible(Boolean.valueOf(true));
        return locationListView;
    }

    private LocationPresenter2 createRecentView() {
        LocationPresenter2 locationPresenter2 = new LocationPresenter2(this.activity);
        locationPresenter2.setVisible(Boolean.valueOf(false));
        return locationPresenter2;
    }

  @Override
  public Observable<String> queryChanges() {
    // Keeps only the text of Query events; other event kinds are dropped.
    return RxExtensionsKt.mapNotNull(this.queryChanges, SubmitQueryExtractor.instance);
  }

  @Override
  public void showSelectedLocation(Location location) {
    recentLocationsView.showLocation(location);
  }

  /**
   * Updates both the widget text and the list's query, so they stay in step.
   */
  @Override
  public void setSearchQuery(String query) {
      ((RxSimpleSearchView) this.activity.findViewById(ResourceIds.search_view)).setQuery(query);
    searchView.showQuery(query);
  }

    @Override
    public void updateLocationsList(List<LocationResult> locations) {
        // Both child views receive every list; which one is seen depends only on their visibility.
        this.recentLocationsView.setLocations(locations);
        this.searchView.showLocations(locations);
    }

    @Override
    public Observable<LocationEvent> events() {
      // A tap on a search result hides the keyboard and becomes a ViewEvent. Any other adapter
      // event kind throws in SearchResultToViewEvent.
      Observable<LocationEvent> first=  this.searchView.getSelectionStream()
              .doOnNext(new Action1<LocationListAdapter.ResultEvent>() {
                @Override
                public void call(LocationListAdapter.ResultEvent resultEvent) {
                    KeyboardUtilsKt.hideKeyboard(activity, null, 1, null);
                }
            }).map(SearchResultToViewEvent.INSTANCE);

    // Submitted text, taken from Submit events only, becomes a new Location and is sent as a
    // SelectEvent.
    Observable<LocationEvent>  second= RxExtensionsKt.mapNotNull(queryChanges, QueryTextExtractor.instance)
              .map(StringToLocation.instance)
              .map((LocationToSelectEvent.instance));
        // Detail-view events hide the keyboard and are converted by RecentResultToEvent into view,
        // select or moved events.
        Observable<LocationEvent> third=  this.recentLocationsView.observeEvents().doOnNext(new Action1<LocationPresenter2.LocationEvent>() {
            @Override
            public void call(LocationPresenter2.LocationEvent locationEvent) {
                KeyboardUtilsKt.hideKeyboard(activity, null, 1, null);
            }
        }).map(com.gc.androidbats.shared.ui.location.RecentResultToEvent.instance);

     // Each call to events() builds new streams, and each subscriber gets its own upstream
     // subscriptions.
     Observable merged =   Observable.merge(first,second,third);

      return merged;
    }

    @Override
    public void showLocationDetails(Location location) {
    // Details replace the results list, and the keyboard is hidden so it does not cover them.
    searchView.setVisible(false);
    this.recentLocationsView.setVisible(true);
      this.recentLocationsView.onLocationChanged(location);
      KeyboardUtilsKt.hideKeyboard(activity, null, 1, null);
  }

  @Override
  public void showSearchMode(String query) {
      // The results list comes back with the given query, and the detail view is hidden.
      searchView.setVisible(true);
      this.searchView.showQuery(query);
    this.recentLocationsView.setVisible(Boolean.valueOf(false));
  }
public FragmentActivity getActivity() {
    return activity;
    }

}
