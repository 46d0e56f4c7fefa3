/*
 * Default network check: invoking it always reports true, so with this provider the network
 * condition never holds the prompt back.
 */
package app.rating;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NetworkAvailable extends Lambda implements Function0 {
    public static final NetworkAvailable INSTANCE = new NetworkAvailable();

    public final boolean isAvailable() {
        return true;
    }

    NetworkAvailable() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(isAvailable());
    }
}
