/*
 * The callbacks a presenter uses to draw the invitees screen, plus the stream it reads user
 * actions from.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import com.gc.androidbats.core.services.rsvp.RSVPService;

import java.util.List;

import rx.Observable;

/**
 * The invitees screen as its presenter sees it.
 */
public interface EventInviteesView {
    void showGroup(EventInviteesContract.Group group);

    /**
     * Tab changes and answer changes made on the screen.
     */
    Observable<EventInviteesEvent> getEventsMonitor();

    /**
     * The counts fill the tabs in order: going, not going, no answer.
     */
    void updateTabCounts(int going, int notGoing, int noAnswer);

    /**
     * editable is true when the user may change the answers of every invitee listed.
     */
    void showInvites(List<RSVPService.Invite> invites, boolean editable);
}
