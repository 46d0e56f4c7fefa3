/*
 * Ties a LocationView to search and selection logic and reports the confirmed location to a
 * LocationController. The constructor subscribes to query changes and to view events, then applies
 * the initial location; both subscriptions go into one CompositeSubscription that release() tears
 * down. A blank query shows the cached recent locations, and any other query is geocoded after a
 * 300 ms delay. selectedLocation is the shared state: typing clears it, viewing a result with
 * coordinates or moving the pin sets it, and a select event sends it to the controller in place of
 * the event's own location when it is set.
 */
package com.gc.androidbats.shared.ui.location;

import app.places.LocationSearch;
import app.places.LocationsProvider;
import app.util.RxExtensionsKt;

import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.PinnedLocationKt;

import kotlin.text.StringsKt;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The location presenter drives the location view. It uses [LocationView] to perform all UI-related
 * operations.
 *
 * It receives a [LocationController] for calling back after the selection, and a
 * [LocationsProvider] to show some recently used locations as a default action.
 * You can also provide an optional initial [Location].
 */
public final class LocationPresenter implements SelectLocationPresenter {

  private final LocationController controller;

  private final LocationSearch geocodeService;

  private final LocationView view;

  /**
   * The cached Single loads recent locations once and replays that result, or its error, to every
   * later blank query.
   */
  private Single<List<Location>> cachedRecentLocations;
  private Location selectedLocation;

  private final CompositeSubscription subscriptions;

  /** The presenter drives the UI, it calls back the specified [controller]. */
  public LocationPresenter(
      LocationController controller,
      LocationsProvider recentLocations,
      LocationSearch geocodeService,
      LocationView view,
      Location selectedLocation) {
    super();
    this.controller = controller;
    this.geocodeService = geocodeService;
    this.view = view;
    this.selectedLocation = selectedLocation;
    this.cachedRecentLocations = recentLocations.loadLocations().cache();
    this.subscriptions = new CompositeSubscription();

    // Both streams are bound before restoreState pushes the initial query and details into the
    // view.
    bindSearch();
    bindEvents();
    restoreState();
  }

  private void moveLocation(Location location, Location.Coords coords) {
    // The moved location replaces the selection, so a later SelectEvent confirms the pinned
    // position rather than the original one.
    Location pinned = PinnedLocationKt.pinTo$default(location, coords, null, 2, null);
    view.showSelectedLocation(pinned);
    selectedLocation=pinned;
  }

  private void bindSearch() {
    // Repeated identical query text is dropped, so it neither clears the selection again nor
    // restarts a search.
    Observable<String> queries = view.queryChanges().distinctUntilChanged();

    Observable<String> queriesWithMode =
        queries.doOnNext(it -> switchToSearchMode(it));

    // A blank query shows the recent locations, anything else is searched for.
    Observable<List<LocationResult>> results =
        queriesWithMode
            .doOnError(it -> ThrowableLogger.instance.invoke(it))
            .switchMap(it -> StringsKt.isBlank((CharSequence) it) ? loadRecentLocations() : searchLocations(it))
            .observeOn(AndroidSchedulers.mainThread());
// Each result list goes through LocationsListUpdater to view.updateLocationsList on the main
// thread.
Action1<List<LocationResult>> updaterFuntion=new FunctionConsumer(new LocationsListUpdater(view));
      Subscription resultSUb =    results.subscribe(updaterFuntion,r->ThrowableLoggerSecond.instance.invoke(r));

    // Registering the subscription in events() lets release() unsubscribe it.
    RxExtensionsKt.disposedBy(resultSUb, events());
  }

  private void switchToSearchMode(String query) {
    view.showSearchMode(query);
    // Any new query text discards the current selection, so a later SelectEvent falls back to the
    // location in the event.
    selectedLocation = null;
  }

  private Observable<List<LocationResult>> loadRecentLocations() {
    // A failed recent-locations load shows as an empty list, and the query stream stays alive.
    Observable<List<LocationResult>> first = RxExtensionsKt.mapElements(cachedRecentLocations.toObservable().onErrorReturn(EmptyListOnError.instance), new RecentLocationMapper(LocationResult.FACTORY));

    return first;
  }

  private Observable<List<LocationResult>> searchLocations(String query) {
    Observable<List<LocationResult>> first = RxExtensionsKt.mapElements(queryLocations(query), new SearchLocationMapper(LocationResult.FACTORY));
    return first;
  }

  private Observable<List<Location>> queryLocations(String query) {
    // Together with the outer switchMap, the delay debounces: a new query within 300 ms
    // unsubscribes this one before geocodeService is called.
    Observable<List<Location>> first = Observable.just(query).delay(300, TimeUnit.MILLISECONDS).switchMap(new Func1<String, Observable<List<Location>>>() {
      @Override
      public Observable<List<Location>> call(String value) {
        return geocodeService.searchLocations(query).toObservable();
      }
    }).onErrorReturn(EmptyListOnError.instance);

    return first;
  }

  @Override
  public CompositeSubscription events() {
    return subscriptions;
  }

  /**
   * A location without coordinates cannot be shown in detail. It clears the selection and returns
   * to search mode with its address as the query.
   */
  public void selectLocation(Location location) {
    view.setSearchQuery(location.getFormattedAddress());
    if (location.getCoords() != null) {
      selectedLocation = location;
      view.showLocationDetails(location);
    } else {
      selectedLocation = null;
      view.showSearchMode(location.getFormattedAddress());
    }
  }

  private void bindEvents() {
    Subscription subscription =
view.events().subscribe(new Action1<LocationEvent>() {
  @Override
  public void call(LocationEvent event) {
    if (event instanceof  LocationEvent.SelectEvent){
      // A selection held by the presenter, for example a moved pin, takes priority over the
      // location carried by the event.
      Location loc= selectedLocation!=null?selectedLocation:   ((LocationEvent.SelectEvent) event).getLocation();
      controller.onLocation(loc);
    }else  if (event instanceof  LocationEvent.ViewEvent){
      selectLocation(((LocationEvent.ViewEvent) event).getLocation() );
    }else  if (event instanceof  LocationEvent.MovedEvent){
      LocationEvent.MovedEvent ev=(LocationEvent.MovedEvent) event;
      moveLocation(ev.getLocation(), ev.getCoords());
    }
  }
});

    RxExtensionsKt.disposedBy(subscription, events());
  }

  /**
   * A null initial location sets an empty query. An initial location without coordinates shows its
   * address but is not kept as the selection.
   */
  private void restoreState() {
    Location initialLocation = this.selectedLocation;

    String address = initialLocation != null ? initialLocation.getFormattedAddress() : null;
    view.setSearchQuery((address != null? address: "" ));

    if (initialLocation != null && initialLocation.getCoords() != null) {
      view.showLocationDetails(initialLocation);
    } else {
      initialLocation = null;
    }

    selectedLocation= initialLocation;
  }

  @Override
  public void release() {
    // Unsubscribes the presenter's subscriptions through the shared Releasable default.
    SelectLocationPresenter.DefaultImpls.release(this);
  }
}
