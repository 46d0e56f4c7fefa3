/*
 * Zero-argument Kotlin function object whose one shared instance builds the team-creation
 * screen-view event for action "teamCreate_location" through TeamCreateEvents.withAction.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class LocationEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final LocationEvent INSTANCE = new LocationEvent();

    LocationEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamCreateEvents.INSTANCE.withAction("teamCreate_location");
    }
}
