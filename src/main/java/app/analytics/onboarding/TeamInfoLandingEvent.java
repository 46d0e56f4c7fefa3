/*
 * package app.analytics.onboarding; Returns the screen-view event for the fixed action
 * "teamInfo_landing" as a zero-argument function, built through TeamEvents.eventFor and cached by
 * its lazy delegate.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamInfoLandingEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamInfoLandingEvent INSTANCE = new TeamInfoLandingEvent();

    TeamInfoLandingEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("teamInfo_landing");
    }
}
