// Stand-in for the Snowplow Android tracker 2.x (com.snowplowanalytics.snowplow.Snowplow): creates
// trackers that record events in memory and send nothing (no collector is reachable here); see
// TrackerControllerImpl.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.internal.tracker.TrackerControllerImpl;

public final class Snowplow {
    private Snowplow() {
    }

    public static TrackerController createTracker(Context context, String namespace, NetworkConfiguration network,
                                                  Configuration... configurations) {
        if (namespace == null || network == null) {
            throw new NullPointerException("namespace and network configuration are required");
        }
        // The context, the network endpoint and the configurations are ignored in this stub,
        // whereas Snowplow applies them to the tracker it creates.
        return new TrackerControllerImpl();
    }
}
