/*
 * attachView starts the presenter's work and release ends it by clearing the CompositeSubscription
 * returned by getEvents.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import rx.subscriptions.CompositeSubscription;

/**
 * Drives an EventInviteesView; every subscription it makes is held in getEvents().
 */
public interface EventInviteesPresenter {
    CompositeSubscription getEvents();

    void attachView(EventInviteesView view);

    void release();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Ends every subscription the presenter holds.
         */
        public static void release(EventInviteesPresenter presenter) {
            // clear() unsubscribes everything yet leaves the composite usable, which unsubscribe()
            // would not.
            presenter.getEvents().clear();
        }
    }
}
