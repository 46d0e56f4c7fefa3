/*
 * Builds, on first use, the cached event that RadioEvents.getSTART_TRIAL_FROM_FIELD_MODAL returns.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StartTrialFromFieldModalProvider extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final StartTrialFromFieldModalProvider INSTANCE = new StartTrialFromFieldModalProvider();

    StartTrialFromFieldModalProvider() {
        super(0);
    }

    /**
     * Resolves RadioEvents.INSTANCE only when invoked, which happens after that class has finished
     * its static setup.
     */
    @Override
    public final SnowplowEvent invoke() {
        return RadioEvents.INSTANCE.createStructuredEvent("User tapped start trial from field view modal");
    }
}
