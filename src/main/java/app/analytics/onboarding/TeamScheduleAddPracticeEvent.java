/*
 * package app.analytics.onboarding; Returns the screen-view event for action
 * "teamSchedule_add_practice" through TeamEvents.eventFor, cached in the lazy delegate that
 * getTeamScheduleAddPractice reads on first call.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamScheduleAddPracticeEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamScheduleAddPracticeEvent INSTANCE = new TeamScheduleAddPracticeEvent();

    TeamScheduleAddPracticeEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("teamSchedule_add_practice");
    }
}
