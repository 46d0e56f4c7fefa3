/*
 * Zero-argument Kotlin function object whose one shared instance builds the team-creation
 * screen-view event for action "teamCreate_routed_to_search" by calling withAction on the
 * TeamCreateEvents singleton.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class RoutedToSearchEvent extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final RoutedToSearchEvent INSTANCE = new RoutedToSearchEvent();

    RoutedToSearchEvent() {
        super(0);
    }

    @Override
    public final SnowplowEvent invoke() {
        return TeamCreateEvents.INSTANCE.withAction("teamCreate_routed_to_search");
    }
}
