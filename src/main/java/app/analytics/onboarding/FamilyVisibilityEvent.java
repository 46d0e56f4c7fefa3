/*
 * Zero-argument Kotlin function object whose one shared instance builds the team-creation
 * screen-view event for action "teamCreate_family_visibility" by calling withAction on the
 * TeamCreateEvents singleton.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FamilyVisibilityEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final FamilyVisibilityEvent INSTANCE = new FamilyVisibilityEvent();

    FamilyVisibilityEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamCreateEvents.INSTANCE.withAction("teamCreate_family_visibility");
    }
}
