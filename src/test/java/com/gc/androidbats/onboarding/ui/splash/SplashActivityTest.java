/*
 * Checks where splash routes on start: with no stored user it starts landing, and with a stored
 * session it starts user home. Each test waits up to 10 s for the first activity started.
 */
package com.gc.androidbats.onboarding.ui.splash;

import android.content.Intent;

import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;

/** The start: the launcher activity routes to landing, or to user home for a stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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
    public void coldStartWithoutStoredUserOpensLanding() {
        // Nothing is stored beforehand, so this is a first launch.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = harness.nextStartedActivity(10_000);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedSessionOpensUserHome() {
        // The session is stored before splash is built, so splash finds it on start.
        harness.storeSession("coach@example.com", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = harness.nextStartedActivity(10_000);
        assertEquals(UserHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
