/*
 * Builds, on first use, the cached event that RadioEvents.getRADIO_ON returns.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RadioOnProvider extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final RadioOnProvider INSTANCE = new RadioOnProvider();

    RadioOnProvider() {
        super(0);
    }

    /**
     * Only the action text differs from the other radio providers; the category and event type
     * come from RadioEvents.
     */
    @Override
    public final SnowplowEvent invoke() {
        return RadioEvents.INSTANCE.createStructuredEvent("User tapped radio button on");
    }
}
