/*
 * package app.analytics.onboarding; Returns the screen-view event for action "teamMembers_lineups"
 * through TeamEvents.eventFor. TeamEvents caches it in the delegate read by getTeamLineups.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamMembersLineupsEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamMembersLineupsEvent INSTANCE = new TeamMembersLineupsEvent();

    TeamMembersLineupsEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("teamMembers_lineups");
    }
}
