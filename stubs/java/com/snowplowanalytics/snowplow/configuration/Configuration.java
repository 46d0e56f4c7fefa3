// Stand-in for the Snowplow Android tracker 2.x (configuration.Configuration): marker of tracker settings.
package com.snowplowanalytics.snowplow.configuration;

public interface Configuration {
}
