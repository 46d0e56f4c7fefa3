/*
 * Tests email and password sign-in against a seeded user. logIn goes through splash, waits for
 * landing, builds the login screen, fills both fields and taps login once the button is enabled.
 * The right password leads to user home, with a session and the server's user id stored in
 * preferences. A wrong password shows the failure view and stores nothing.
 */
package com.gc.androidbats.onboarding.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gc.android.R;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in with email and password from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private LoginActivity logIn(String email, String password) {
        // The way a user gets here: splash fetches the client token, then landing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LandingActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        // Built directly instead of from landing's intent, so only the form itself is under test.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        // The login button is enabled only after both fields are set; this waits up to 5 s.
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.loginButton).isEnabled(), 5_000));
        activity.findViewById(R.id.loginButton).performClick();
        return activity;
    }

    @Test
    public void rightPasswordOpensUserHomeAndStoresSession() {
        // seedUser returns the server's id, which is compared with the userId the app stores.
        String userId = harness.server.seedUser("coach@example.com", "secret123");
        LoginActivity activity = logIn("coach@example.com", "secret123");
        Intent next = harness.nextStartedActivity(10_000);
        assertEquals(UserHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(harness.app.hasSession());
        // Mode 0 is MODE_PRIVATE; this is the same preferences file StreamSeed writes a session
        // into.
        assertEquals(userId, harness.app.getSharedPreferences("globalSharedPreferences_DUSTY", 0).getString("userId", null));
    }

    @Test
    public void wrongPasswordStaysWithoutSession() {
        harness.server.seedUser("coach@example.com", "secret123");
        LoginActivity activity = logIn("coach@example.com", "wrong-pass");
        // The failure view becoming visible marks the rejected sign-in; this waits up to 10 s.
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.login_failed_login).getVisibility() == View.VISIBLE, 10_000));
        assertFalse(activity.isFinishing());
        assertFalse(harness.app.hasSession());
        // No userId is stored after a failed sign-in.
        assertNull(harness.app.getSharedPreferences("globalSharedPreferences_DUSTY", 0).getString("userId", null));
    }
}
