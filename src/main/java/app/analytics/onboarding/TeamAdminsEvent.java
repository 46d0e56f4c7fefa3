package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the team_admins event. It calls TeamEvents only when first invoked, after
 * TeamEvents has finished initializing.
 */
final class TeamAdminsEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final TeamAdminsEvent INSTANCE = new TeamAdminsEvent();

    TeamAdminsEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamEvents.INSTANCE.eventFor("team_admins");
    }
}
