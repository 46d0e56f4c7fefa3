/*
 * Implements RSVPService so that every call succeeds at once and nothing is sent or stored.
 * Responses complete immediately, and event lookups emit a single empty or disabled value and then
 * complete. Access is reported as DISABLED, and refresh and tearDown do nothing; arguments are
 * still null-checked.
 */
package com.gc.androidbats.core.services.rsvp;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.Observable;

import java.util.Map;

/**
 * RSVP service implementation that doesn't do anything and instead let all responses also Completable.complete()
 */
public final class NoOpRsvpService implements RSVPService {
    @Override
    public Completable respond(Invite invite, Invite.Response response) {
        Intrinsics.checkParameterIsNotNull(invite, "invite");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // The response is dropped, and subscribers get only onCompleted.
        Completable completable = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
        return completable;
    }

    @Override
    public Observable<Map<String, RsvpGroup>> getEventsById() {
        // Emits one empty map, so no event has RSVP groups.
        Observable<Map<String, RsvpGroup>> just = Observable.just(MapsKt.emptyMap());
        Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(emptyMap())");
        return just;
    }

    @Override
    public Observable<Event> getEvent(String eventId) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        // An empty invite list, so the result is only a disabled event.
        Observable<Event> just = Observable.just(new Event(false, CollectionsKt.emptyList()));
        Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(Event(isEnabled = false))");
        return just;
    }

    @Override
    public Observable<AccessStatus> getEventAccess() {
        // Emits DISABLED once and completes; nothing ever changes it.
        Observable<AccessStatus> just = Observable.just(AccessStatus.DISABLED);
        Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(AccessStatus.DISABLED)");
        return just;
    }

    @Override
    public Observable<Event> watchEvent(String eventId) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        // Emits the same disabled event once and completes, so no later updates arrive; the event
        // id is not read beyond its null check.
        Observable<Event> just = Observable.just(new Event(false, CollectionsKt.emptyList()));
        Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(Event(isEnabled = false))");
        return just;
    }

    /**
     * There is no state to reload.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void tearDown() {
    }
}
