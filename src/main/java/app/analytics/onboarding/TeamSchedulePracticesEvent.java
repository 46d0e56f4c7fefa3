/*
 * package app.analytics.onboarding; Returns the screen-view event for action
 * "teamSchedule_practices" through TeamEvents.eventFor, cached in the lazy delegate that
 * getTeamSchedulePractices reads on its first call.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamSchedulePracticesEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamSchedulePracticesEvent INSTANCE = new TeamSchedulePracticesEvent();

    TeamSchedulePracticesEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("teamSchedule_practices");
    }
}
