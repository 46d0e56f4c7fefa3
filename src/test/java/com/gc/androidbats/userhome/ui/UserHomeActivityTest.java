/*
 * Robolectric tests for user home after the splash restores a seeded session. openHome() runs the
 * splash, checks that it starts user home and builds that screen from the same intent. The tests
 * seed teams, tournaments or neither on the server, then poll views for the lists, the show-more
 * group or the role split. The expired-session tests go through signInAgainWith, which stores a
 * session the server refuses, waits for this activity's sign-in dialog through dialogOf and
 * submits a password.
 */
package com.gc.androidbats.userhome.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.LaunchEvent;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in home lists the user's teams and tournaments from the server. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /** Splash with the stored session, then the user home it opens. */
    private UserHomeActivity openHome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash decides where to go, and user home must be the screen it starts.
        Intent home = harness.nextStartedActivity(10_000);
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(UserHomeActivity.class, home).setup().get();
    }

    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows currently attached as children are read, so names reflects what is laid out,
        // not the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_team_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsTeamsAndTournamentsOfTheUser() throws Exception {
        StreamSeed seed = new StreamSeed(harness, "coach@example.com", "secret123");
        seed.team("Sharks");
        seed.team("Comets");
        harness.server.addTournament("Spring Classic", "BASEB", "coach@example.com");
        UserHomeActivity home = openHome();
        // These have no season, so they sit under the older seasons until "show more".
        View showMore = home.findViewById(R.id.group_show_more);
        // The show-more group appears once the lists load, and clicking it reveals the rows with
        // no season.
        assertTrue(harness.waitFor(() -> showMore.getVisibility() == View.VISIBLE, 15_000));
        showMore.performClick();
        RecyclerView list = home.findViewById(R.id.teams_recycler_view);
        // Two teams and one tournament make the three rows.
        assertTrue(harness.waitFor(() -> list.getChildCount() == 3, 5_000));
        List<String> names = rowNames(list);
        assertTrue(names.toString(), names.contains("Sharks") && names.contains("Comets") && names.contains("Spring Classic"));
    }

    @Test
    public void userWithoutTeamsGetsRoleSplit() throws Exception {
        new StreamSeed(harness, "fan@example.com", "secret123");
        UserHomeActivity home = openHome();
        // A user with no teams and no tournaments is shown the role split.
        assertTrue(harness.waitFor(() -> home.findViewById(R.id.group_role_split).getVisibility() == View.VISIBLE, 15_000));
    }

    /** A new account's "create a team" waits for the stored tournaments: a director has no team but is not sent to team create. */
    @Test
    public void pendingTeamCreateWaitsForTournaments() throws Exception {
        new StreamSeed(harness, "director@example.com", "secret123");
        harness.server.addTournament("Spring Classic", "BASEB", "director@example.com");
        // Opening home once through the splash restores the session before the second home is
        // built with the launch event.
        openHome();
        Intent intent = UserHomeActivity.createIntent(harness.app, LaunchEvent.LAUNCH_TEAM_CREATE_IF_NO_TEAM);
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        View showMore = home.findViewById(R.id.group_show_more);
        // Show-more appearing means the tournament is listed; the idle then gives a pending team
        // create time to fire if it were going to.
        assertTrue(harness.waitFor(() -> showMore.getVisibility() == View.VISIBLE, 15_000));
        harness.idle(1_000);
        // getNextStartedActivity returns null when nothing further was started; otherwise the
        // message prints the intent that was started.
        Intent started = shadowOf(harness.app).getNextStartedActivity();
        assertNull(String.valueOf(started), started);
        // The role split stays hidden because the director has a tournament.
        assertEquals(View.GONE, home.findViewById(R.id.group_role_split).getVisibility());
    }

    /** The showing dialog of this activity (screens of earlier tests stay subscribed to the app's event bus). */
    private static Dialog dialogOf(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // Unwraps the dialog's context chain until it reaches this activity or a context that
            // wraps nothing further.
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Only a dialog that this activity owns and that is still showing is returned;
            // otherwise the result is null.
            if (context == activity && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** A10: the server refuses the stored session (401), so a sign-in dialog asks for the password again. */
    @Test
    public void expiredSessionAsksForPasswordAndClosesAfterSignIn() {
        Dialog relogin = signInAgainWith("secret123");
        // The dialog comes prefilled with the stored account's email.
        assertEquals("coach@example.com", ((EditText) relogin.findViewById(R.id.emailEditText)).getText().toString());
        // A good password closes the dialog and leaves the app with a session.
        assertTrue(harness.waitFor(() -> !relogin.isShowing(), 15_000));
        assertTrue(harness.app.hasSession());
    }

    /** A10: a wrong password in the sign-in dialog says so, and the dialog stays. */
    @Test
    public void expiredSessionWithWrongPasswordShowsTheError() {
        Dialog relogin = signInAgainWith("wrong-pass");
        // A wrong password makes the failure message view shown while the dialog stays open.
        assertTrue(harness.waitFor(() -> relogin.findViewById(R.id.login_failed_login).isShown(), 15_000));
        assertTrue(relogin.isShowing());
    }

    /** Opens user home on a session the server refuses and signs in again in its dialog. */
    private Dialog signInAgainWith(String password) {
        // The stored session is one the server will refuse, which makes user home ask for the
        // password.
        harness.storeSession("coach@example.com", "secret123");
        UserHomeActivity home = openHome();
        assertTrue(harness.waitFor(() -> dialogOf(home) != null, 15_000));
        Dialog relogin = dialogOf(home);
        ((EditText) relogin.findViewById(R.id.passwordEditText)).setText(password);
        // The click waits until the login button becomes enabled after the password is typed.
        assertTrue(harness.waitFor(() -> relogin.findViewById(R.id.relogin_login_button).isEnabled(), 5_000));
        relogin.findViewById(R.id.relogin_login_button).performClick();
        return relogin;
    }
}
