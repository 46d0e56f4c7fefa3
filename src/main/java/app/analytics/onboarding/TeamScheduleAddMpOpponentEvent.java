/*
 * package app.analytics.onboarding; Returns the screen-view event for action
 * "teamSchedule_add_mp_opponent" through TeamEvents.eventFor. TeamEvents wraps it in a lazy
 * delegate it does not keep, so no getter there reaches it.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamScheduleAddMpOpponentEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamScheduleAddMpOpponentEvent INSTANCE = new TeamScheduleAddMpOpponentEvent();

    TeamScheduleAddMpOpponentEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("teamSchedule_add_mp_opponent");
    }
}
