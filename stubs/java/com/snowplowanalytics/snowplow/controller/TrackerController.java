// Stand-in for the Snowplow Android tracker 2.x (controller.TrackerController): tracks events.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.event.Event;

public interface TrackerController {
    void track(Event event);
}
