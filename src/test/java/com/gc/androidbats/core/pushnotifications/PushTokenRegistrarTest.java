/*
 * Checks that signing in posts the device's push token only once. A request recorder is attached
 * before each test and removed before the harness stops. The test counts POSTs to the token update
 * path.
 */
package com.gc.androidbats.core.pushnotifications;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // Waits up to 10 s for the first post.
        assertTrue(harness.waitFor(() -> requests.count("POST", "push_notifications/firebase/update") > 0, 10_000));
        // Gives any repeated post 1 s to appear before counting; a second post would make the
        // count 2.
        harness.idle(1_000);
        assertEquals(1, requests.count("POST", "push_notifications/firebase/update"));
    }
}
