/*
 * Sends SnowplowEvent objects to a Snowplow collector with the user and team contexts attached.
 * The constructor picks the collector host by environment, builds the user's SnowplowContext and
 * creates the Snowplow tracker. Each track call then passes a null check into emit, which sends
 * screen views and structured events through different builders.
 */
package f.d.a.h.z0.snowplow;

import android.content.Context;

import app.config.Environment2;

import com.gc.androidbats.application.GameChangerApp;

import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;

public class SnowplowTracker implements EventTracker {
    private String collectorHost;
    private SnowplowContext contexts;
    private boolean enabled = false;
    private TrackerController tracker;

    public SnowplowTracker(GameChangerApp gameChangerApp, String str) {
        // Production uses one collector host, and every other environment uses the test host.
        this.collectorHost = gameChangerApp.getEnvironment() == Environment2.PROD ? "tracking.example" : "tracking-test.example";
        this.enabled = true;
        this.contexts = new SnowplowContext(str);
        initTracker(gameChangerApp);
    }

    public static EventTracker fromContext(Context context) {
        return GameChangerApp.getStateListener(context);
    }

    private void initTracker(GameChangerApp gameChangerApp) {
        // Runs from inside the constructor and before the Snowplow tracker exists, so a subclass
        // override runs before that subclass's own fields are set.
        onBeforeInit();
        this.tracker = com.snowplowanalytics.snowplow.Snowplow.createTracker(gameChangerApp, "snowplowAnalyticsTracker", new com.snowplowanalytics.snowplow.configuration.NetworkConfiguration(this.collectorHost), new TrackerConfiguration("Android Bats"));
    }

    private void emitIfValid(SnowplowEvent snowplowEvent, String str, boolean z) {
        // A null event is logged at debug level and dropped, not sent.
        if (snowplowEvent == null) {
            timber.log.Timber.d("Cannot emit a null event.");
        } else {
            emit(snowplowEvent, str, z);
        }
    }

    private void emit(SnowplowEvent snowplowEvent, String str, boolean z) {
        String strEventString = eventString(snowplowEvent, str, z);
        if (this.enabled) {
            timber.log.Timber.d(String.format("Emitting %s.", new Object[]{strEventString}));
            // Screen views map category to the screen name and action to the screen id, matching
            // createScreenView, which puts the screen name in category and a random UUID in
            // action.
            if (snowplowEvent.getEventType().equals(SnowplowEvent.getDefaultScreenViewType())) {
                this.tracker.track(com.snowplowanalytics.snowplow.event.ScreenView.builder().name(snowplowEvent.getCategory()).id(snowplowEvent.getAction()).customContext(this.contexts.getContexts(str, z)).build());
                return;
            }
            this.tracker.track(com.snowplowanalytics.snowplow.event.Structured.builder().category(snowplowEvent.getCategory()).action(snowplowEvent.getAction()).label(snowplowEvent.getLabel()).customContext(this.contexts.getContexts(str, z)).build());
            return;
        }
        timber.log.Timber.d(String.format("Not emitting event due to environment currently in: %s.", new Object[]{strEventString}));
    }

    /**
     * For example, team "t1" with z true gives "<event> with team id t1 (is admin)"; a null team
     * prints as "null".
     */
    protected static String eventString(SnowplowEvent snowplowEvent, String str, boolean z) {
        return String.format("%s with team id %s (%s admin)", snowplowEvent, str, z ? "is" : "is not");
    }

    public void onBeforeInit() {
    }

    /**
     * Sends with no team and not admin, so the shared no-team context list is attached.
     */
    @Override
    public void track(SnowplowEvent snowplowEvent) {
        emitIfValid(snowplowEvent, (String) null, false);
    }

    @Override
    public void track(SnowplowEvent snowplowEvent, String str, boolean z) {
        emitIfValid(snowplowEvent, str, z);
    }
}
