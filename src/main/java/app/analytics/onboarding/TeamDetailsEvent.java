package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Builds the team-details step event through TeamCreateEvents.withAction, using a fixed action
 * string each time.
 */
final class TeamDetailsEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamDetailsEvent INSTANCE = new TeamDetailsEvent();

    TeamDetailsEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamCreateEvents.INSTANCE.withAction("teamCreate_team_details");
    }
}
