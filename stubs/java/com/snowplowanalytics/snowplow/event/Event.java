// Stand-in for the Snowplow Android tracker 2.x (event.Event): an event's data and its attached contexts.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.List;
import java.util.Map;

public interface Event {
    Map<String, Object> getDataPayload();

    List<SelfDescribingJson> getContexts();
}
