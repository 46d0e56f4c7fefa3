/*
 * Robolectric tests for the account screen. openAccount seeds a user with the given access level
 * and signs in through the splash. It waits for the user home before building the screen.
 * waitForSubscriptionLabel then polls until the subscription row shows the label expected for that
 * level. Two tests check where a tap on that row leads for free and full users. A third checks
 * that signing out drops the session and the stored user id, and moves to the landing screen.
 */
package com.gc.androidbats.userhome.ui.account;

import android.content.Intent;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account screen: subscription routing by access level, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountActivityTest {
    /**
     * JUnit makes a new instance per test, so each test has its own harness and server.
     */
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /** A signed-in user (stored session restored by the splash) opens the account screen. */
    private UserAccountActivity openAccount(String accessLevel) throws Exception {
        new StreamSeed(harness, "coach@example.com", "secret123");
        // The access level is set before anything is opened, so every screen built afterwards
        // finds it on the server.
        harness.server.setAccessLevel("coach@example.com", accessLevel);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A failure here means sign-in did not complete, which is reported before any
        // account-screen check runs.
        assertEquals(UserHomeActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        return Robolectric.buildActivity(UserAccountActivity.class).setup().get();
    }

    private String waitForSubscriptionLabel(UserAccountActivity activity, int label) {
        TextView text = activity.findViewById(R.id.tv_pricing_subscription);
        String expected = activity.getString(label);
        // The result of the wait is ignored: on timeout the current text is returned anyway, and
        // the caller's assertEquals then reports the label actually shown.
        harness.waitFor(() -> expected.contentEquals(text.getText()), 10_000);
        return text.getText().toString();
    }

    @Test
    public void freeUserSubscriptionOpensUpgrade() throws Exception {
        UserAccountActivity activity = openAccount("free");
        assertEquals(activity.getString(R.string.fan_subscriptions), waitForSubscriptionLabel(activity, R.string.fan_subscriptions));
        // The expected label shows that the access level has loaded, so the click is made only
        // after it and the row routes by the loaded level.
        activity.findViewById(R.id.ll_pricing_subscription).performClick();
        assertEquals(UpgradeActivity.class.getName(), harness.nextStartedActivity(5_000).getComponent().getClassName());
    }

    @Test
    public void premiumUserSubscriptionOpensCurrentSubscription() throws Exception {
        UserAccountActivity activity = openAccount("full");
        assertEquals(activity.getString(R.string.subscription), waitForSubscriptionLabel(activity, R.string.subscription));
        activity.findViewById(R.id.ll_pricing_subscription).performClick();
        assertEquals(CurrentSubscriptionActivity.class.getName(), harness.nextStartedActivity(5_000).getComponent().getClassName());
    }

    @Test
    public void signOutClearsSessionAndOpensLanding() throws Exception {
        UserAccountActivity activity = openAccount("free");
        activity.findViewById(R.id.btn_sign_out).performClick();
        Intent next = harness.nextStartedActivity(5_000);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A false hasSession shows the in-memory session was dropped, separately from the stored
        // id checked next.
        assertFalse(harness.app.hasSession());
        // Reads the stored user id from the app's preferences file in mode 0 (private); a null
        // result means sign-out removed the key.
        assertNull(harness.app.getSharedPreferences("globalSharedPreferences_DUSTY", 0).getString("userId", null));
    }
}
