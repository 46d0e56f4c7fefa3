/*
 * package app.analytics.onboarding; Returns the screen-view event for the fixed action "team_fans"
 * as a zero-argument function, built through TeamEvents.eventFor, which caches it in a lazy
 * delegate.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamFansEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamFansEvent INSTANCE = new TeamFansEvent();

    TeamFansEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("team_fans");
    }
}
