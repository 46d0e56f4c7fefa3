/*
 * Supplies, on first use, the cached event that RadioEvents returns from
 * getRADIO_PROMO_NOT_PLAYED.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RadioHeardInNoneGroupProvider extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final RadioHeardInNoneGroupProvider INSTANCE = new RadioHeardInNoneGroupProvider();

    RadioHeardInNoneGroupProvider() {
        super(0);
    }

    /**
     * Builds a structured event in the "gamestream" category with this fixed action and no label.
     */
    @Override
    public final SnowplowEvent invoke() {
        return RadioEvents.INSTANCE.createStructuredEvent("User heard radio ad in none group");
    }
}
