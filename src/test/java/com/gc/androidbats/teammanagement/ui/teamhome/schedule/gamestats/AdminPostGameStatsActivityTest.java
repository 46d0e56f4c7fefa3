/*
 * Checks the admin's post-game stats for a seeded final game and the way from it to the stats
 * editor. The game is taken from the away team's synced schedule once it has an account, and the
 * screen is opened with it. The test then checks the score header, the line score rows and the
 * toolbar title, and checks that edit stats starts a view intent for that game with no toast.
 * Small helpers read text from views and from line score rows.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The admin's post-game stats of a final game, and the way to the stats editor. */
@RunWith(RobolectricTestRunner.class)
public class AdminPostGameStatsActivityTest {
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
    public void finalGameShowsItsScoreAndEditStatsOpensTheEditor() throws Exception {
        String[] ids = new StreamSeed(harness, "coach@example.com", "secret123").finalGameOfTwoDoubles();
        // The seed returns ids with the away team at index 1 and the game at index 2.
        String awayId = ids[1];
        String gameId = ids[2];
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(30_000));

        // The game as the away team's schedule holds it once the app has synced it.
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // A one-element array lets the polling lambda store the found game, since locals captured
        // by a lambda must be effectively final.
        GameWithTeams[] game = new GameWithTeams[1];
        assertTrue(harness.waitFor(() -> {
            for (GameWithTeams details : repository.getGameDetails(awayId).take(1).toBlocking().first()) {
                // Only the seeded game with a synced account is kept; without the account the
                // score is missing.
                if (details.game.getId().equals(gameId) && details.account != null) {
                    game[0] = details;
                }
            }
            return game[0] != null;
        }, 30_000));
        // Opens the screen with the synced game details.
        AdminPostGameStatsActivity activity = Robolectric.buildActivity(AdminPostGameStatsActivity.class,
                AdminPostGameStatsActivity.createIntent(harness.app, game[0])).setup().get();
        // The away side scored once in the first: header, inning row and totals show home and away as the game has them
        // (each team's totals arrive on their own, after the score and the inning row)
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.view_game_stats_linescore).isShown()
                && "1".contentEquals(((TextView) activity.findViewById(R.id.game_score_summary_away_team_score)).getText())
                && !cells(activity.findViewById(R.id.linescore_summary), 1).get(0).isEmpty()
                && !cells(activity.findViewById(R.id.linescore_summary), 2).get(0).isEmpty(), 30_000));
        // With Hawks at home and Owls away, the header reads "Hawks 0 / Owls 1".
        assertEquals("Hawks 0 / Owls 1", text(activity, R.id.game_score_summary_home_team_name) + " " + text(activity, R.id.game_score_summary_home_team_score)
                + " / " + text(activity, R.id.game_score_summary_away_team_name) + " " + text(activity, R.id.game_score_summary_away_team_score));
        // Row 1 of the inning table is the away side; its first cell is the one run in the first
        // inning.
        assertEquals("1", cells(activity.findViewById(R.id.linescore_inning_table), 1).get(0));
        // In the summary, row 1 is away and row 2 is home, so their first cells are 1 and 0.
        assertEquals(Arrays.asList("1", "0"), Arrays.asList(cells(activity.findViewById(R.id.linescore_summary), 1).get(0),
                cells(activity.findViewById(R.id.linescore_summary), 2).get(0)));
        // The title is the at string formatted with the home team's name.
        assertEquals(activity.getString(R.string.at, "Hawks"), ((Toolbar) activity.findViewById(R.id.view_game_stats_toolbar)).getTitle());

        // The edit stats button is looked up inside the game stat table.
        activity.findViewById(R.id.view_game_stats_game_stat_table).findViewById(R.id.btn_edit_stats).performClick();
        Intent browser = harness.nextStartedActivity(30_000);
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The view intent must carry the game's id in its game query parameter; the data string is
        // the failure message.
        assertTrue(browser.getDataString(), browser.getData().getQueryParameter("game").equals(gameId));
        // The editor opens without any toast.
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Reads one TextView's text by id; a view with that id that is not a TextView throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of one row of a line score table. */
    private static List<String> cells(View table, int row) {
        List<String> texts = new ArrayList<>();
        // Row 0 of a table is never read by these tests; a row index past the child count yields
        // null, and collect then adds nothing.
        collect(((ViewGroup) table).getChildAt(row), texts);
        return texts;
    }

    /**
     * Depth-first and in child order, so cells come back left to right as laid out; a TextView is
     * taken whole and not searched further.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
