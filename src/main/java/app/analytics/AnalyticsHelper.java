/*
 * Empty class that declares no members and has no behavior.
 */
package app.analytics;

@SuppressWarnings("unused")
public class AnalyticsHelper {
}
