/*
 * Builds, on first use, the cached event returned by RadioEvents.getRADIO_UPSELL_FROM_FIELD.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RadioUpsellFromFieldProvider extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final RadioUpsellFromFieldProvider INSTANCE = new RadioUpsellFromFieldProvider();

    RadioUpsellFromFieldProvider() {
        super(0);
    }

    /**
     * Called through the lazy delegate, so the event it returns is shared by every later caller of
     * that getter.
     */
    @Override
    public final SnowplowEvent invoke() {
        return RadioEvents.INSTANCE.createStructuredEvent("User tapped radio upsell from field view");
    }
}
