/*
 * Defines the team feed analytics source, whose category is "Team Feed", and its single cached
 * share-game event. The event is built once by ShareGameTappedProvider when getSHARE_GAME_TAPPED
 * is first called, then reused.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowEventSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TeamFeedEvents implements SnowplowEventSource {
    private static String category = "Team Feed";
    static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl shareGameTappedProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamFeedEvents.class), "SHARE_GAME_TAPPED",
                "getSHARE_GAME_TAPPED()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(shareGameTappedProperty);
        properties[0] = shareGameTappedProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Declared before INSTANCE, which is still null during static setup; the lazy delay keeps the
     * provider from reading it too early.
     */
    private static final Lazy shareGameTapped$delegate = LazyKt.lazy(ShareGameTappedProvider.INSTANCE);
    public static final TeamFeedEvents INSTANCE = new TeamFeedEvents();

    private TeamFeedEvents() {
    }

    /**
     * Returns the same event instance on every call.
     */
    public static final SnowplowEvent getSHARE_GAME_TAPPED() {
        Lazy delegate = shareGameTapped$delegate;
        KProperty property = $$delegatedProperties[0];
        return (SnowplowEvent) delegate.getValue();
    }

    @Override
    public String getCategory() {
        return category;
    }

    /**
     * Rejects a null action and returns a new structured event with category "Team Feed" and a
     * null label.
     */
    public SnowplowEvent createStructuredEvent(String str) {
        Intrinsics.checkParameterIsNotNull(str, "action");
        return SnowplowEventSource.SnowplowEventSourceDefaults.createStructuredEvent(this, str);
    }
}
