/*
 * package app.analytics.onboarding; Returns the screen-view event for action
 * "teamSchedule_add_game" through TeamEvents.eventFor, cached in the lazy delegate that
 * getTeamScheduleAddGame reads.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamScheduleAddGameEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamScheduleAddGameEvent INSTANCE = new TeamScheduleAddGameEvent();

    TeamScheduleAddGameEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("teamSchedule_add_game");
    }
}
