/*
 * Empty public class with no fields or methods to call.
 */
package app.analytics;

@SuppressWarnings("WeakerAccess")
public class AnalyticsBase {
}
