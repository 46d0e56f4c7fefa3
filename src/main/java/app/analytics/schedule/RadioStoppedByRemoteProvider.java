/*
 * Builds, on first use, the cached event that RadioEvents.getRADIO_STOPPED_BY_REMOTE_EVENT
 * returns.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RadioStoppedByRemoteProvider extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final RadioStoppedByRemoteProvider INSTANCE = new RadioStoppedByRemoteProvider();

    RadioStoppedByRemoteProvider() {
        super(0);
    }

    /**
     * Gives a structured event with category "gamestream", this action and no label; later reads
     * reuse it.
     */
    @Override
    public final SnowplowEvent invoke() {
        return RadioEvents.INSTANCE.createStructuredEvent("Radio stopped by remote control event");
    }
}
