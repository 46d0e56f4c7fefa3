/*
 * Tests the support mail of the help screen for a signed-in user. Setup seeds the user, starts
 * recording requests and signs in, and teardown stops both in reverse order. The test taps the
 * email-support entry and reads the intent that was started.
 */
package com.gc.androidbats.shared.ui.help;

import android.content.Intent;

import com.gc.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ServerRequests;
import app.util.SignIn;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help and feedback for a signed-in user: mail to support with debug details (the upload is HelpUploadTest). */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private final AppHarness harness = new AppHarness();
    private ServerRequests requests;

    @Before
    public void start() throws Exception {
        harness.start();
        harness.server.seedUser("coach@example.com", "secret123");
        requests = ServerRequests.record();
        SignIn.as(harness, "coach@example.com", "secret123");
    }

    @After
    public void stop() throws Exception {
        requests.stop();
        harness.stop();
    }

    @Test
    public void emailSupportCarriesDebugDetails() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.tv_email_support).performClick();
        // The tap starts the mail app through an intent and not directly. Robolectric keeps that
        // intent, and getNextStartedActivity returns it.
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail body must contain the version line among the debug details.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 11.6.0.0"));
    }
}
