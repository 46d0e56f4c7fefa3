/*
 * package app.analytics.onboarding; Returns the screen-view event for action
 * "teamSchedule_edit_practice" through TeamEvents.eventFor, cached in the lazy delegate that
 * getTeamScheduleEditPractice reads on its first call.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamScheduleEditPracticeEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamScheduleEditPracticeEvent INSTANCE = new TeamScheduleEditPracticeEvent();

    TeamScheduleEditPracticeEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("teamSchedule_edit_practice");
    }
}
