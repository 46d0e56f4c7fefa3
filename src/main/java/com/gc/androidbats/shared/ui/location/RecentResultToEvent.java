/*
 * Maps the detail view's own events onto the presenter's LocationEvent types. A click becomes a
 * ViewEvent, a selection becomes a SelectEvent, and a move becomes a MovedEvent with the same
 * location and coordinates.
 */
package com.gc.androidbats.shared.ui.location;

import kotlin.NoWhenBranchMatchedException;

import rx.functions.Func1;

final class RecentResultToEvent<T, R> implements Func1<LocationPresenter2.LocationEvent, LocationEvent> {
   public static final RecentResultToEvent instance=new RecentResultToEvent();

    RecentResultToEvent() {
    }

    public final LocationEvent call(LocationPresenter2.LocationEvent locationEvent) {
        if (locationEvent instanceof LocationPresenter2.LocationEvent.ClickEvent) {
            return new LocationEvent.ViewEvent(((LocationPresenter2.LocationEvent.ClickEvent) locationEvent).getLocation());
        }
        if (locationEvent instanceof LocationPresenter2.LocationEvent.SelectedEvent) {
            return new LocationEvent.SelectEvent(((LocationPresenter2.LocationEvent.SelectedEvent) locationEvent).getLocation());
        }
        if (locationEvent instanceof LocationPresenter2.LocationEvent.MovedEvent) {
            LocationPresenter2.LocationEvent.MovedEvent movedEvent = (LocationPresenter2.LocationEvent.MovedEvent) locationEvent;
            return new LocationEvent.MovedEvent(movedEvent.getLocation(), movedEvent.getCoords());
        } else {
            // Any other event subtype throws, which ends the merged events stream with an error.
            throw new NoWhenBranchMatchedException();
        }
    }
}
