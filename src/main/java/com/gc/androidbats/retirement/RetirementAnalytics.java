/*
 * Holds the analytics category shared by all retirement events, plus the event sent when the
 * banner is shown.
 */
package com.gc.androidbats.retirement;

import f.d.a.h.z0.snowplow.SnowplowEvent;

/**
 * Analytics of the retirement notices (team feed banner and its learn-more screen).
 */
public final class RetirementAnalytics {
    /**
     * Package-private so BannerEvent can use it, which puts shown and tapped events in the same
     * category.
     */
    static final String CATEGORY = "gc_retirement";

    private RetirementAnalytics() {
    }

    /**
     * Tracked each time the team feed shows the retirement banner.
     */
    public static SnowplowEvent bannerEvent() {
        return new SnowplowEvent(SnowplowEvent.getStructuredEventType(), CATEGORY, "banner_shown", null);
    }
}
