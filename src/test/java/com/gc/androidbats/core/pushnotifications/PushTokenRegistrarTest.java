package com.gc.androidbats.core.pushnotifications;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.gc.android.R;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.ServerRequests;
import app.util.SignIn;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The device's push token is registered with the server once per session, not once per emission. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenRegistrarTest {
    private final AppHarness harness = new AppHarness();
    private ServerRequests requests;

    @Before
    public void start() throws Exception {
        harness.start();
        harness.server.seedUser("coach@example.com", "secret123");
        requests = ServerRequests.record();
    }

    @After
    public void stop() throws Exception {
        requests.stop();
        harness.stop();
    }

    @Test
    public void logInRegistersTheTokenOnce() {
        // Log-in starts the registrar, which gets the current token, and then sends the same
        // token again for the new user; the repeat is not posted.
        SignIn.as(harness, "coach@example.com", "secret123");
        assertTrue(harness.waitFor(() -> requests.count("POST", "push_notifications/firebase/update") > 0, 10_000));
        harness.idle(1_000);
        assertEquals(1, requests.count("POST", "push_notifications/firebase/update"));
    }

    @Test
    public void registrationRefusedForALapsedSessionIsSentAfterSigningInAgain() {
        // The stored session's token is no longer valid, so the registration sent on start is
        // refused; signing in again in the dialog sends the same token again, and it is taken.
        harness.storeSession("lapsed@example.com", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = harness.nextStartedActivity(10_000);
        Robolectric.buildActivity(UserHomeActivity.class, home).setup();
        assertTrue(harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15_000));
        assertEquals(1, requests.count("POST", "push_notifications/firebase/update"));
        Dialog relogin = ShadowDialog.getLatestDialog();
        ((EditText) relogin.findViewById(R.id.passwordEditText)).setText("secret123");
        assertTrue(harness.waitFor(() -> relogin.findViewById(R.id.relogin_login_button).isEnabled(), 5_000));
        relogin.findViewById(R.id.relogin_login_button).performClick();
        assertTrue(harness.waitFor(() -> !relogin.isShowing(), 15_000));
        assertTrue(harness.waitFor(() -> requests.count("POST", "push_notifications/firebase/update") == 2, 10_000));
    }
}
