/*
 * Contract for objects that hold a CompositeSubscription of event subscriptions and can release
 * them.
 */
package app.util;

import rx.subscriptions.CompositeSubscription;

public interface Releasable {
    void release();
    CompositeSubscription events();

    @SuppressWarnings("unused")
    final class Subscriptions {
        public static void unsubscribe(Releasable releasable) {
            // clear() unsubscribes everything added so far but leaves the composite usable, so new
            // subscriptions can be added after this call.
            releasable.events().clear();
        }
    }
}
