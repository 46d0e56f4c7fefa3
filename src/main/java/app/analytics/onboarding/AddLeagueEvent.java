/*
 * Zero-argument Kotlin function object whose one shared instance builds the team-creation
 * screen-view event for action "teamCreate_add_league" through TeamCreateEvents.withAction.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class AddLeagueEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final AddLeagueEvent INSTANCE = new AddLeagueEvent();

    AddLeagueEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamCreateEvents.INSTANCE.withAction("teamCreate_add_league");
    }
}
