/*
 * Pushes each emitted team's RSVP-enabled flag to the RsvpView it was built with; attachView uses
 * it as the success callback.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import com.gc.androidbats.repository.models.basic.Team;

import rx.functions.Action1;

final class RsvpUpdateAction<T> implements Action1<Team> {
    final RsvpView view;

    RsvpUpdateAction(RsvpView view) {
        super();
        this.view = view;
    }

    public final void call(Team e) {
        view.showRsvpEnabled(((Team) e).isRSVPsEnabled());
    }
}
