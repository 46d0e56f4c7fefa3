// Stand-in for the Snowplow Android tracker 2.x (configuration.NetworkConfiguration): the collector
// endpoint (kept for the record; the stand-in sends nothing).
package com.snowplowanalytics.snowplow.configuration;

public class NetworkConfiguration implements Configuration {
    private final String endpoint;

    public NetworkConfiguration(String endpoint) {
        this.endpoint = endpoint;
    }
}
