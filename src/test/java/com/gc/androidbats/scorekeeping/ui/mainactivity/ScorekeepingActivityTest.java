/*
 * Drives the practice scoring screen under Robolectric by tapping pitches, play types, fielders
 * and overflow menu items on an activity started fresh for each test by PracticeScoring.start. The
 * private helpers wrap PracticeScoring calls so a test reads as pitch and pick steps. Other
 * helpers read the ball count, the visible base runners and the team labels back from the views.
 * The activity and scoring tab react asynchronously, so each check after a tap polls
 * harness.waitFor with a timeout rather than asserting at once.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gc.android.R;
import com.gc.androidbats.repository.datastore.InMemoryDatastore;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.scorekeeping.model.PracticeScorekeepingFixture;
import com.gc.androidbats.scorekeeping.ui.finalizegame.FinalizeGameActivity;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.sabertooth.baseball.models.enums.Position;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Practice scorekeeping: the scoring screen starts on the practice fixture, scores plays and runs its overflow menu. */
@RunWith(RobolectricTestRunner.class)
public class ScorekeepingActivityTest {
    /**
     * JUnit builds a new test object for each test, so the start and stop of one test always work
     * on the same harness.
     */
    private final AppHarness harness = new AppHarness();
    private ScorekeepingActivity activity;

    @Before
    public void start() throws Exception {
        activity = PracticeScoring.start(harness);
    }

    @After
    public void stop() throws Exception {
        // ButterKnife's click debounce is static: the re-enable it posted must run before the next
        // test's first tap, or that tap is ignored.
        harness.idle(100);
        harness.stop();
    }

    /**
     * awayBats guards against a null result while the tab is rebuilt; the other callers here
     * assume the tab is present.
     */
    private ScoringFragment scoringTab() {
        return PracticeScoring.scoringTab(activity);
    }

    private void pick(int label) {
        PracticeScoring.pick(harness, activity, label);
    }

    private void pitch(int label) {
        PracticeScoring.pitch(harness, activity, label);
    }

    /**
     * Looks the id up in the activity's whole view tree rather than in the scoring tab; the cast
     * assumes the view is a TextView.
     */
    private String status(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void practiceGameScoresPitchesAndABallInPlay() {
        pitch(R.string.pm_ball);
        pitch(R.string.pm_ball);
        assertTrue(harness.waitFor(() -> "2".equals(status(R.id.tv_balls)), 5_000));
        pitch(R.string.pm_ball);
        pitch(R.string.pm_ball);
        // The fourth ball is a walk: the ball count drops back to 0 and exactly one RunnerView
        // becomes visible.
        assertTrue(harness.waitFor(() -> "0".equals(status(R.id.tv_balls)) && runnersOnBase() == 1, 5_000));

        // Ball in play, then ground ball, then single, then the shortstop fields it; with the
        // walked runner still on, two runners should show.
        pitch(R.string.pm_ball_in_play);
        pick(R.string.pm_ground_ball);
        pick(R.string.pm_single);
        PracticeScoring.dropFielder(harness, activity, Position.SHORT_STOP);
        assertTrue(harness.waitFor(() -> runnersOnBase() == 2, 5_000));
    }

    @Test
    public void overflowMenuEndHalfAsksToConfirmAndGameOverOpensFinalize() {
        activity.findViewById(R.id.btn_scorekeeping_overflow).performClick();
        assertTrue(activity.overflowPopup.isShowing());
        activity.overflowPopup.getContentView().findViewById(R.id.scorekeeping_overflow_end_half).performClick();
        // Choosing End half closes the popup at once, but the confirm dialog, tagged
        // InningOverDialogFragment, appears later, hence the wait.
        assertFalse(activity.overflowPopup.isShowing());
        assertTrue(harness.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("InningOverDialogFragment") != null, 5_000));

        activity.findViewById(R.id.btn_scorekeeping_overflow).performClick();
        activity.overflowPopup.getContentView().findViewById(R.id.scorekeeping_overflow_game_over).performClick();
        // Game over starts FinalizeGameActivity for a result, and the test pins its request code
        // at 11.
        ShadowActivity.IntentForResult finalize = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FinalizeGameActivity.class.getName(), finalize.intent.getComponent().getClassName());
        assertEquals(11, finalize.requestCode);
    }

    /** The overflow's "Swap sides", confirmed in both dialogs. */
    private void swapSides() {
        // Held in a one-element array so the wait lambda can reassign it; it starts as whatever
        // dialog was latest before the tap, possibly none.
        AlertDialog[] dialog = {ShadowAlertDialog.getLatestAlertDialog()};
        activity.findViewById(R.id.btn_scorekeeping_overflow).performClick();
        activity.overflowPopup.getContentView().findViewById(R.id.scorekeeping_overflow_swap_sides).performClick();
        // Two confirmations: each pass waits for a dialog that is not the same object as the last
        // one seen, then presses its positive button, so an earlier dialog is never pressed a
        // second time.
        for (int i = 0; i < 2; i++) {
            AlertDialog previous = dialog[0];
            assertTrue(harness.waitFor(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != previous, 5_000));
            dialog[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    /** Waits for the (restarted) scoring tab to show the given away team at bat with the given batter. */
    private void awayBats(String team, String batter) {
        // Keeps the last text read, so a failed wait reports what the tab actually showed.
        String[] seen = {""};
        boolean shown = harness.waitFor(() -> {
            // The tab or its view can be missing while the screen restarts; that reads as empty
            // text and the poll goes on.
            View tab = scoringTab() == null ? null : scoringTab().getView();
            seen[0] = tab == null ? "" : ((TextView) tab.findViewById(R.id.tv_away_team)).getText() + " "
                    + ((TextView) tab.findViewById(R.id.tv_away_player_name)).getText();
            // For team Lions and batter Reynolds, text such as "Lions Reynolds" passes, while
            // "Lionsx Reynolds" fails the prefix check.
            return seen[0].startsWith(team + " ") && seen[0].contains(batter);
        }, 30_000);
        assertTrue(seen[0], shown);
    }

    /** F22/F23: in practice, swapping sides makes the other team bat first; a second swap gives the first order back. */
    @Test
    public void swapSidesMakesTheOtherTeamBatAndASecondSwapRestoresTheOrder() {
        // Before any swap, the fixture has the Lions at bat first with Reynolds up.
        awayBats("Lions", "Reynolds");
        swapSides();
        awayBats("Tigers", "Jackson");
        assertEquals("Lions", ((TextView) scoringTab().getView().findViewById(R.id.tv_home_team)).getText().toString());
        swapSides();
        awayBats("Lions", "Reynolds");
        assertEquals("Tigers", ((TextView) scoringTab().getView().findViewById(R.id.tv_home_team)).getText().toString());
    }

    /** Swapping sides archives the stream it leaves, stamped in seconds since 1970. */
    @Test
    public void swapSidesArchivesTheOldStreamAtTheCurrentTimeInSeconds() {
        awayBats("Lions", "Reynolds");
        swapSides();
        awayBats("Tigers", "Jackson");
        // The check relies on a new InMemoryDatastore, built from the fixture's scorer id and tag,
        // seeing the stream that the swap archived.
        Stream archived = new InMemoryDatastore(PracticeScorekeepingFixture.SCORER_ID, PracticeScorekeepingFixture.TAG)
                .getStream(PracticeScorekeepingFixture.STREAM_ID).toBlocking().first();
        assertTrue(archived.isArchived());
        // The newest archive entry is taken as the last one in the log.
        double ts = archived.getArchiveLog().get(archived.getArchiveLog().size() - 1).tsSecondsSince1970;
        // Allows 300 seconds either way: a clock of 1,000,500 ms gives 1000.5 s, so ts must lie
        // between 700.5 and 1300.5.
        assertEquals(System.currentTimeMillis() / 1000.0, ts, 300);
    }

    /**
     * Counts only visible RunnerView children of the base runner group; hidden runners and
     * children of other types are skipped.
     */
    private int runnersOnBase() {
        ViewGroup runners = scoringTab().getView().findViewById(R.id.scorekeeping_base_runners);
        int count = 0;
        for (int i = 0; i < runners.getChildCount(); i++) {
            if (runners.getChildAt(i) instanceof RunnerView && runners.getChildAt(i).getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }
}
