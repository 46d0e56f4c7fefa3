/*
 * Builds, on first use, the cached event that TeamFeedEvents.getSHARE_GAME_TAPPED returns.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShareGameTappedProvider extends Lambda<SnowplowEvent> implements Function0<SnowplowEvent> {
    public static final ShareGameTappedProvider INSTANCE = new ShareGameTappedProvider();

    ShareGameTappedProvider() {
        super(0);
    }

    /**
     * Goes through TeamFeedEvents rather than RadioEvents, so the category is "Team Feed"; the
     * quotes inside the action are part of the text.
     */
    @Override
    public final SnowplowEvent invoke() {
        return TeamFeedEvents.INSTANCE.createStructuredEvent("User tapped \"share\" (a game) on Team Home");
    }
}
