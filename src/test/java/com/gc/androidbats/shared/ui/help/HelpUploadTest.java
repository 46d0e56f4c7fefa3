/*
 * Tests the debug-data upload of the help screen. Setup seeds and signs in a user and records
 * requests. The test taps the upload entry, confirms the MaterialDialog, and waits for the success
 * toast. It then checks that exactly one backup request reached the server. The export stored in
 * the harness storage must be non-empty, at the bucket and path the server returned for that
 * backup.
 */
package com.gc.androidbats.shared.ui.help;

import android.app.Dialog;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.ServerRequests;
import app.util.SignIn;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Help's debug-data upload for a signed-in user; in a class (and so a JVM) of its own, as a second sign-in in the help tests' JVM does not complete. */
@RunWith(RobolectricTestRunner.class)
public class HelpUploadTest {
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
    public void uploadPutsTheExportWhereTheServerSaid() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // For a signed-in user the entry must be visible, because the tap on it is what the rest
        // of the test relies on.
        assertEquals(View.VISIBLE, help.findViewById(R.id.tv_upload_debugging_data).getVisibility());
        help.findViewById(R.id.tv_upload_debugging_data).performClick();
        // getLatestDialog returns the confirmation the tap opened; casting to MaterialDialog gives
        // access to its positive button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((MaterialDialog) confirm).getActionButton(DialogAction.POSITIVE).performClick();
        // The success toast is the first sign that the upload finished; the request count and the
        // storage are read only after it.
        assertTrue(harness.waitFor(() -> help.getString(R.string.upload_success).equals(ShadowToast.getTextOfLatestToast()), 30_000));
        assertEquals(1, requests.count("POST", "v2/support/client-backups"));
        // The server's first recorded backup gives the bucket and path where the export must be
        // found.
        JsonObject backup = harness.server.clientBackups().get(0);
        byte[] export = harness.storage.object(backup.get("bucket").getAsString(), backup.get("path").getAsString());
        assertTrue(export != null && export.length > 0);
    }
}
