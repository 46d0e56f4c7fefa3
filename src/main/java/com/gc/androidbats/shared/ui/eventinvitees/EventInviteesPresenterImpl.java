/*
 * Runs the event-invitees screen: attachView shows the group, starts loading invites and listens
 * for view events, and every subscription goes into one CompositeSubscription. Each loading pass
 * fetches the event, filters its invites to the group and splits them by response into
 * eventSummary. renderView then sends the view the count for each response and the sorted invites
 * for the current tab. A filter change only re-renders, while a response change is sent to
 * RSVPService and reloads the list on success; errors are logged through Timber.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import com.gc.androidbats.core.services.rsvp.InviteListKt;
import com.gc.androidbats.core.services.rsvp.RSVPByResponse;
import com.gc.androidbats.core.services.rsvp.RSVPService;

import app.game.sync.TeamRepository;
import app.util.RxExtensionsKt;

import kotlin.collections.CollectionsKt;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public final class EventInviteesPresenterImpl implements EventInviteesPresenter {
    private final TeamRepository repository;
    private final RSVPService rsvpService;
    private final String teamId;
    private final String eventId;
    private final EventInviteesContract.Group group;

    /**
     * disposedBy adds every subscription made here to this container.
     */
    private final CompositeSubscription events = new CompositeSubscription();

    /**
     * Replaced on each load; renderView reads only this cached summary, so switching tabs needs no
     * fetch.
     */
    private RSVPByResponse eventSummary = new RSVPByResponse();

    /**
     * The GOING tab is shown until the view reports another filter.
     */
    private RSVPService.Invite.Response currentResponse = RSVPService.Invite.Response.GOING;

    /**
     * Set from the team role on each load and passed to showInvites; it stays false until the
     * first role arrives.
     */
    private boolean includeAll;

    public EventInviteesPresenterImpl(TeamRepository repository, RSVPService rsvpService, String teamId,
            String eventId, EventInviteesContract.Group group) {
        this.repository = repository;
        this.rsvpService = rsvpService;
        this.teamId = teamId;
        this.eventId = eventId;
        this.group = group;
    }

    @Override
    public CompositeSubscription getEvents() {
        return events;
    }

    @Override
    public void attachView(EventInviteesView view) {
        view.showGroup(group);
        bindInvitees(view);

        RxExtensionsKt.disposedBy(view.getEventsMonitor()
                .subscribe(event -> handleEvent(event, view),
                        new KotlinFunctionAction(ErrorLogFunction2.INSTANCE)), getEvents());
    }

    private void handleEvent(EventInviteesEvent event, EventInviteesView view) {
        if (event instanceof EventInviteesEvent.ResponseFilterChanged) {
            currentResponse = ((EventInviteesEvent.ResponseFilterChanged) event).getResponse();
            renderView(view);
        } else if (event instanceof EventInviteesEvent.ChangeInviteResponse) {
            EventInviteesEvent.ChangeInviteResponse change = (EventInviteesEvent.ChangeInviteResponse) event;
            // Each successful response starts a fresh bindInvitees subscription, which is also
            // added to events.
            RxExtensionsKt.disposedBy(rsvpService
                    .respond(change.getInvite(), change.getResponse())
                    .subscribe(() -> bindInvitees(view), new KotlinFunctionAction(ErrorLogFunction1.INSTANCE)), getEvents());
        }
    }

    private void bindInvitees(EventInviteesView view) {
        RxExtensionsKt.disposedBy(repository
                .watchTeamRole(teamId)
                .switchMap(role -> {
                    includeAll = role.isAdmin();
                    return getRsvpService().getEvent(getEventId());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    eventSummary = InviteListKt.toRsvpByResponse(getGroup().filter(event.getInvites()));
                    renderView(view);
                }, new KotlinFunctionAction(ErrorLogFunction3.INSTANCE)), getEvents());
    }

    private void renderView(EventInviteesView view) {
        view.updateTabCounts(
                eventSummary.getGoing().size(),
                eventSummary.getNotGoing().size(),
                eventSummary.getNoAnswer().size());

        // sortedWith returns a new sorted list and leaves the summary's own list in its original
        // order.
        view.showInvites(CollectionsKt.sortedWith(eventSummary.getInvitesByResponse(currentResponse),
                new InviteSortComparator<RSVPService.Invite>()), includeAll);
    }

    public final String getEventId() {
        return eventId;
    }

    public final EventInviteesContract.Group getGroup() {
        return group;
    }

    public final RSVPService getRsvpService() {
        return rsvpService;
    }

    @Override
    public void release() {
        EventInviteesPresenter.DefaultImpls.release(this);
    }
}
