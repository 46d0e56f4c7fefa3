/*
 * package app.analytics.onboarding; Returns the screen-view event for action
 * "teamSchedule_edit_game" through TeamEvents.eventFor, cached in the lazy delegate that
 * getTeamScheduleEditGame reads on its first call.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamScheduleEditGameEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamScheduleEditGameEvent INSTANCE = new TeamScheduleEditGameEvent();

    TeamScheduleEditGameEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("teamSchedule_edit_game");
    }
}
