/*
 * Sends events, either with no team or with a team id and an admin flag.
 */
package f.d.a.h.z0.snowplow;

public interface EventTracker {
    void track(SnowplowEvent snowplowEvent);

    void track(SnowplowEvent snowplowEvent, String str, boolean z);
}
