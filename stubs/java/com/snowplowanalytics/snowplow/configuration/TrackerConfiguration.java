// Stand-in for the Snowplow Android tracker 2.x (configuration.TrackerConfiguration): the app id.
package com.snowplowanalytics.snowplow.configuration;

public class TrackerConfiguration implements Configuration {
    private final String appId;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }
}
