package app.util;

import o.z.b;

public interface Releasable {
    void release();
    b events();

    @SuppressWarnings("unused")
    final class Subscriptions {
        public static void unsubscribe(Releasable releasable) {
            // Releases every subscription held in the events group.
            releasable.events().a();
        }
    }
}
