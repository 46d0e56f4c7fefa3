/*
 * Robolectric tests for the current-subscription screen, run against the harness's server. Each
 * test seeds a signed-in account in start and changes that account on the server as the case
 * needs. open then signs in through the splash, and only after the user home appears does it build
 * the screen, so the screen loads with a stored session. The server state set before open decides
 * whether the screen shows plan details or hands off to the upgrade screen.
 */
package com.gc.androidbats.userhome.ui.account;

import android.view.View;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The current subscription screen shows the server's subscription record. */
@RunWith(RobolectricTestRunner.class)
public class CurrentSubscriptionActivityTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own harness, which start
     * brings up and stop shuts down.
     */
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
        // Every test uses this account and then sets its access level or subscription before
        // calling open.
        new StreamSeed(harness, "coach@example.com", "secret123");
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private CurrentSubscriptionActivity open() {
        // The splash must route to the user home before the screen under test is built; otherwise
        // the assertion fails here, within ten seconds, instead of inside the screen's checks.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(UserHomeActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        return Robolectric.buildActivity(CurrentSubscriptionActivity.class).setup().get();
    }

    private static String text(CurrentSubscriptionActivity activity, int id) {
        // The id must name a TextView; any other view type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void googleYearlyPremiumTrialShowsPlanRenewalAndChangePlan() {
        harness.server.setAccessLevel("coach@example.com", "full");
        // The price 5999 comes back on screen as 59.99 after a dollar sign, as the price assertion
        // below expects.
        harness.server.setSubscription("coach@example.com", "google", "year", "2031-03-04T12:00:00.000Z", 5999, true, true);
        CurrentSubscriptionActivity activity = open();
        // The title is filled in asynchronously, so the test waits for it to read Premium and then
        // checks the other fields directly.
        assertTrue(harness.waitFor(() -> text(activity, R.id.tv_subscription_title).equals("Premium"), 10_000));
        assertEquals(activity.getString(R.string.yearly), text(activity, R.id.tv_subscription_recurrance));
        assertEquals("$59.99/" + activity.getString(R.string.year), text(activity, R.id.tv_subscription_price));
        // The regex accepts the stored day or a day either side, because the midday UTC instant
        // can fall on a neighbouring date in the time zone the test runs in. The actual text is
        // passed as the failure message.
        assertTrue(text(activity, R.id.tv_subscription_renew_info), text(activity, R.id.tv_subscription_renew_info).matches("Renews Mar [3-5], 2031"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_free_trial).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_change_plan).getVisibility());
    }

    @Test
    public void userWithoutSubscriptionIsSentToUpgrade() {
        // No subscription is set on the server, so the screen starts the upgrade screen and
        // finishes itself.
        CurrentSubscriptionActivity activity = open();
        assertEquals(UpgradeActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
