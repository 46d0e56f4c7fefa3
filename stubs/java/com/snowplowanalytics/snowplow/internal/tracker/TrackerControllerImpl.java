// Stand-in for the Snowplow Android tracker 2.x (internal.tracker.TrackerControllerImpl): keeps
// every tracked event, in order, instead of sending it to the collector; getTrackedEvents() reads them.
package com.snowplowanalytics.snowplow.internal.tracker;

import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackerControllerImpl implements TrackerController {
    private final List<Event> trackedEvents = new ArrayList<>();

    @Override
    public synchronized void track(Event event) {
        if (event == null) {
            throw new NullPointerException("event is null");
        }
        trackedEvents.add(event);
    }

    public synchronized List<Event> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }
}
