/*
 * Holds three header values that are fixed once built. The constructor takes the API key, then the
 * app version, then the user agent, which is not the order the fields are declared in.
 */
package app.analytics.network;

/**
 * What the app tells the server about itself in request headers: the client (the platform's user
 * agent), the app type (its API key) and the app version.
 */
public class AppInfo {
    public final String clientName;
    public final String appType;
    public final String appVersion;

    public AppInfo(String apiKey, String appVersion, String userAgent) {
        this.appType = apiKey;
        this.appVersion = appVersion;
        this.clientName = userAgent;
    }
}
