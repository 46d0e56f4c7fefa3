package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Builds the team-type step event; the action string is fixed and uses TeamCreateEvents' category.
 */
final class TeamTypeEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamTypeEvent INSTANCE = new TeamTypeEvent();

    TeamTypeEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamCreateEvents.INSTANCE.withAction("teamCreate_team_type");
    }
}
