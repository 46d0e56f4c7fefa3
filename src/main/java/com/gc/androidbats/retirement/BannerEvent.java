/*
 * Maps each banner interaction to its action string and builds a fresh structured Snowplow event
 * in the shared retirement category on each getEvent call.
 */
package com.gc.androidbats.retirement;

import f.d.a.h.z0.snowplow.SnowplowEvent;

/**
 * Taps on the retirement banner of the team feed.
 */
public enum BannerEvent {
    TAPPED_LEARN_MORE("banner_tapped_learn_more");

    private final String action;

    BannerEvent(String action) {
        this.action = action;
    }

    public SnowplowEvent getEvent() {
        return new SnowplowEvent(SnowplowEvent.getStructuredEventType(), RetirementAnalytics.CATEGORY, action, null);
    }
}
