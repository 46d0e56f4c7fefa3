/*
 * Builds, on first use, the cached event that RadioEvents.getRADIO_INTERRUPTED returns.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RadioInterruptedProvider extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final RadioInterruptedProvider INSTANCE = new RadioInterruptedProvider();

    RadioInterruptedProvider() {
        super(0);
    }

    /**
     * Called through the lazy delegate, so its result is reused rather than rebuilt; the label
     * stays null.
     */
    @Override
    public final SnowplowEvent invoke() {
        return RadioEvents.INSTANCE.createStructuredEvent("Radio interrupted");
    }
}
