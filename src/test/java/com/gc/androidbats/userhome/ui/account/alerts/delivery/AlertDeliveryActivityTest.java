/*
 * Robolectric test that an alert-delivery toggle is saved to the server. The user is seeded and
 * signed in through the splash, and then the screen is built. The push switch turning on is taken
 * as the sign that settings have loaded, and then the email switch is clicked. The test polls
 * reopenedShowsEmailOn until a freshly built screen reads email as on.
 */
package com.gc.androidbats.userhome.ui.account.alerts.delivery;

import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Alert delivery: a toggle is saved to the account on the server. */
@RunWith(RobolectricTestRunner.class)
public class AlertDeliveryActivityTest {
    /**
     * Each test instance gets its own harness, started before and stopped after the test.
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

    @Test
    public void emailToggleIsSavedAndShownOnNextVisit() throws Exception {
        new StreamSeed(harness, "coach@example.com", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(UserHomeActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        AlertDeliveryActivity first = Robolectric.buildActivity(AlertDeliveryActivity.class).setup().get();
        // The toolbar's back arrow is there to tap (its click finishes the screen).
        assertNotNull(((Toolbar) first.findViewById(R.id.toolbar)).getNavigationIcon());
        // The new account gets push only, so the push switch turning on marks the loaded settings.
        assertTrue(harness.waitFor(() -> ((CompoundButton) first.findViewById(R.id.switch_ta_push)).isChecked(), 10_000));
        CompoundButton email = first.findViewById(R.id.switch_ta_email);
        // Confirms the starting state, so a later reading of on can only come from the click.
        assertTrue(!email.isChecked());
        email.performClick();
        // Polled because the save is asynchronous. Each poll builds a new screen, so the value
        // must come back from the server and not from the first screen's switch.
        assertTrue(harness.waitFor(this::reopenedShowsEmailOn, 15_000));
    }

    /** Opens the screen again and reads the email switch once the account has loaded. */
    private boolean reopenedShowsEmailOn() {
        AlertDeliveryActivity again = Robolectric.buildActivity(AlertDeliveryActivity.class).setup().get();
        // The result of this inner wait is ignored: if settings have not loaded yet, the email
        // switch reads off and the outer poll simply tries again.
        harness.waitFor(() -> ((CompoundButton) again.findViewById(R.id.switch_ta_push)).isChecked(), 5_000);
        return ((CompoundButton) again.findViewById(R.id.switch_ta_email)).isChecked();
    }
}
