/*
 * Builds, on first use, the cached event that RadioEvents.getRADIO_OFF returns.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RadioOffProvider extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final RadioOffProvider INSTANCE = new RadioOffProvider();

    RadioOffProvider() {
        super(0);
    }

    /**
     * The result carries category "gamestream", this fixed action and a null label.
     */
    @Override
    public final SnowplowEvent invoke() {
        return RadioEvents.INSTANCE.createStructuredEvent("User tapped radio button off");
    }
}
