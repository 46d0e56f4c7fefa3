/*
 * Robolectric tests for tournament home, opened as an admin. start() has one account create three
 * teams and play three games in a tournament owned by a second account, then runs the splash as
 * that second account. Each test opens the screen through open(), which keeps the controller so a
 * test can pause, restart or destroy it. The helpers count listed games across every schedule list
 * in the window. They also find and tap a view by its exact text, searching popups and sheets
 * before the activity, so a dropdown entry wins over a row with the same name.
 */
package com.gc.androidbats.tournamenthome;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent.UserRole;
import com.gc.androidbats.userhome.ui.account.UserAccountActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.SignIn;
import testsupport.AppHarness;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.tournamenthome.game.TournamentGameActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tournament home: the tournament's games from the server, one schedule tab per day. */
@RunWith(RobolectricTestRunner.class)
public class TournamentHomeActivityTest {
    private final AppHarness harness = new AppHarness();
    private StreamSeed seed;
    private String tournamentId;
    private ActivityController<TournamentHomeActivity> controller;

    @Before
    public void start() throws Exception {
        harness.start();
        // The teams are another coach's, so the director's device holds none of their games
        StreamSeed coach = new StreamSeed(harness, "coach@example.com", "secret123");
        String hawks = coach.team("Hawks");
        String owls = coach.team("Owls");
        String bats = coach.team("Bats");
        seed = new StreamSeed(harness, "director@example.com", "secret123");
        // The director account owns the tournament, so it is the director, not the coach, who
        // administers it.
        tournamentId = harness.server.addTournament("Spring Classic", "BASEB", seed.email);
        // The three games fall on two days, which the tests expect to see as two schedule tabs and
        // three listed games.
        coach.game(hawks, owls, tournamentId, "2024-05-01T17:00:00.000Z");
        coach.game(owls, bats, tournamentId, "2024-05-01T20:00:00.000Z");
        coach.game(bats, hawks, tournamentId, "2024-05-02T17:00:00.000Z");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(10_000));
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void opensWithOneScheduleTabPerDay() {
        TournamentHomeActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tournament_home_tabs);
        // Tabs arrive with the server's games, so their count is polled.
        assertTrue(harness.waitFor(() -> tabs.getTabCount() == 2, 15_000));
        assertEquals("Spring Classic", ((android.widget.TextView) activity.findViewById(R.id.singlefragment_title)).getText().toString());
    }

    /** H1, J5: signing out and in again in the same process, the tournament opens again with its title and days. */
    @Test
    public void opensAfterSignOutAndSignIn() {
        TabLayout tabs = open().findViewById(R.id.tournament_home_tabs);
        assertTrue(harness.waitFor(() -> tabs.getTabCount() == 2, 15_000));
        // Finishing and destroying the first screen leaves no live tournament home when the
        // session ends.
        controller.get().finish();
        controller.pause().stop().destroy();
        Robolectric.buildActivity(UserAccountActivity.class).setup().get().findViewById(R.id.btn_sign_out).performClick();
        // The old session's sync pass closes its store up to 2 s later; a new one can't open before.
        harness.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("dataStore realm handler")), 15_000);
        // Signs in again as the same director, in the same process.
        SignIn.as(harness, seed.email, "secret123");
        TournamentHomeActivity again = open();
        TabLayout tabsAgain = again.findViewById(R.id.tournament_home_tabs);
        assertTrue(harness.waitFor(() -> tabsAgain.getTabCount() == 2, 15_000));
        assertEquals("Spring Classic", ((TextView) again.findViewById(R.id.singlefragment_title)).getText().toString());
    }

    /** H3: the add button opens the game screen (request 101); a game on a day with no game yet gets a listed tab. */
    @Test
    public void addedGameJoinsTheSchedule() {
        TournamentHomeActivity activity = open();
        // Waits for the three seeded games before adding one, so the later count of four is a real
        // increase.
        assertTrue(harness.waitFor(() -> gamesListed(activity) == 3, 15_000));
        activity.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        TournamentGameActivity gameActivity = Robolectric.buildActivity(TournamentGameActivity.class, started.intent).setup().get();
        gameActivity.findViewById(R.id.et_home_team).performClick();
        // Each team field opens a picker; tapText searches the top-most window first, so the
        // picker entry is tapped, not the Hawks game row underneath.
        assertTrue(tapText("Hawks"));
        gameActivity.findViewById(R.id.et_away_team).performClick();
        assertTrue(tapText("Bats"));
        gameActivity.findViewById(R.id.et_start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May, which matches the text checked
        // below.
        picker.updateDate(2024, 4, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView startDate = gameActivity.findViewById(R.id.et_start_date);
        assertTrue(harness.waitFor(() -> startDate.getText().toString().equals("May 05, 2024"), 5_000));
        gameActivity.findViewById(R.id.btn_add_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gameActivity).getResultCode());
        // Robolectric does not deliver the result on its own, so the finished game screen's result
        // intent is handed to the home activity directly.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(gameActivity).getResultIntent());
        TabLayout tabs = activity.findViewById(R.id.tournament_home_tabs);
        // A game on a day with no game yet adds a third tab and a fourth listed game.
        assertTrue(harness.waitFor(() -> tabs.getTabCount() == 3 && gamesListed(activity) == 4, 15_000));
    }

    /** The game screen's back arrow closes it without a game. */
    @Test
    public void backArrowClosesTheGameScreen() {
        TournamentHomeActivity activity = open();
        assertTrue(harness.waitFor(() -> gamesListed(activity) == 3, 15_000));
        activity.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        TournamentGameActivity gameActivity = Robolectric.buildActivity(TournamentGameActivity.class, started.intent).setup().get();
        ViewGroup toolbar = gameActivity.findViewById(R.id.toolbar_add_edit_game);
        // The back arrow has no id here, so every ImageButton in the toolbar is clicked, with the
        // navigation button expected among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(gameActivity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gameActivity).getResultCode());
    }

    /**
     * H2: a game not on the device offers Download; once downloaded it offers Score, which opens
     * scorekeeping, also after the person has left the screen and come back.
     */
    @Test
    public void gameOptionsLeadToScoring() {
        TournamentHomeActivity activity = open();
        assertTrue(harness.waitFor(() -> gamesListed(activity) == 3, 15_000));
        assertTrue(tapText("Hawks"));
        // The first tap opens the game's options, and the second picks Download from them.
        assertTrue(tapText(activity.getString(R.string.download_game)));
        assertTrue(harness.waitFor(() -> find(activity.getWindow().getDecorView(), activity.getString(R.string.game_ready)) != null, 15_000));
        // Pausing, stopping, restarting and resuming stands in for the person leaving the screen
        // and coming back.
        controller.pause().stop();
        controller.restart().resume();
        assertTrue(tapText("Hawks"));
        // The options sheet is found by its fragment tag; once the game is downloaded, the sheet
        // shows the edit option.
        assertNotNull(find(activity.getSupportFragmentManager().findFragmentByTag("gameOptionsSheet").requireView(),
                activity.getString(R.string.edit_game_details)));
        assertTrue(tapText(activity.getString(R.string.score_game)));
        Intent scoring = harness.nextStartedActivity(10_000);
        assertEquals(ScorekeepingActivity.class.getName(), scoring.getComponent().getClassName());
    }

    private TournamentHomeActivity open() {
        // The controller field is overwritten on each call, so a test that opens the screen twice
        // drives the latest screen.
        controller = Robolectric.buildActivity(TournamentHomeActivity.class,
                TournamentHomeActivity.createIntent(harness.app, tournamentId, UserRole.Admin.INSTANCE)).setup();
        return controller.get();
    }

    private static int gamesListed(Activity activity) {
        return countGames(activity.getWindow().getDecorView());
    }

    /**
     * Sums the adapter counts of every schedule_list under the view without descending into those
     * lists. For example, two day pages holding 2 and 1 games give 3; a list without an adapter
     * adds 0.
     */
    private static int countGames(View view) {
        if (view.getId() == R.id.schedule_list) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countGames(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    /** Taps the first view showing the text in the top-most window that has one (popups and sheets first). */
    @SuppressWarnings("unchecked")
    private boolean tapText(String text) {
        // Idling first lets pending layout and popups appear before the windows are searched.
        harness.idle(100);
        List<View> roots;
        try {
            // The window manager's private mViews list holds the root view of each open window, in
            // the order the windows were added.
            java.lang.reflect.Field field = WindowManagerGlobal.class.getDeclaredField("mViews");
            field.setAccessible(true);
            roots = (List<View>) field.get(WindowManagerGlobal.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Walks from the newest window back, so a popup or sheet is searched before the activity
        // beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                // Climbs from the matched text to the first ancestor that handles taps. A child of
                // an AdapterView gets an item click at its position; otherwise the first view with
                // a click listener is clicked, and that may be the text view itself.
                for (View view = found; view.getParent() instanceof View; view = (View) view.getParent()) {
                    if (view.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                        break;
                    }
                    if (view.hasOnClickListeners()) {
                        view.performClick();
                        break;
                    }
                }
                // Returns true whenever the text was found, even if no clickable ancestor was
                // reached.
                harness.idle(200);
                return true;
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        // isShown also checks ancestors, so text inside hidden containers is skipped; the match is
        // exact and the search depth-first, returning the first hit.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
