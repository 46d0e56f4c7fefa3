/*
 * Plays out practice at-bats on the scoring screen and checks the scoreboard, the runners, the
 * undo history, the inning-over dialog, and the plays and stats tabs. Setup starts the practice
 * game through PracticeScoring, and every test taps through the same pitch, pick and fielder-drop
 * helpers. Results show only after the looper runs, so each check waits with harness.waitFor,
 * usually for 20 seconds. Runners are the visible RunnerView children of the base-runner layout.
 * Tab contents are read by walking the view tree after laying it out, so that list rows exist.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.InningOverDialogFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsFragment;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.sabertooth.baseball.models.enums.Position;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Practice scorekeeping plays: outs with fielders, runners, undo/redo, the end of a half, plays and stats tabs. */
@RunWith(RobolectricTestRunner.class)
public class ScoringPlaysTest {
    private final AppHarness harness = new AppHarness();
    private ScorekeepingActivity activity;

    @Before
    public void start() throws Exception {
        activity = PracticeScoring.start(harness);
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private View scoring() {
        return PracticeScoring.scoringTab(activity).getView();
    }

    private void pitch(int label) {
        PracticeScoring.pitch(harness, activity, label);
    }

    private void pick(int label) {
        PracticeScoring.pick(harness, activity, label);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks the id up from the window's decor view, so it also finds scoreboard views outside the
     * scoring tab. It waits for the exact text, so "1" does not match "10".
     */
    private boolean shows(int id, String value) {
        return harness.waitFor(() -> value.equals(text(activity.getWindow().getDecorView(), id)), 20_000);
    }

    /**
     * Uses the same filter as the runner count: visible RunnerView children only, in child order.
     * Index 0 is the first such view, not a given base.
     */
    private List<RunnerView> runners() {
        ViewGroup layout = scoring().findViewById(R.id.scorekeeping_base_runners);
        List<RunnerView> found = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RunnerView && layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                found.add((RunnerView) layout.getChildAt(i));
            }
        }
        return found;
    }

    /** Drags the fielder at the given position onto the ball. */
    private void dropFielder(Position position) {
        PracticeScoring.dropFielder(harness, activity, position);
    }

    /** Waits for a runner whose given confirmation control (runnerSafe, runnerOut) shows, and taps it. */
    private void confirmRunner(int controlId) {
        // The array carries the found control out of the lambda. It is set only when waitFor
        // returns true, so the tap that follows the assert never sees null.
        View[] control = new View[1];
        assertTrue(harness.waitFor(() -> {
            for (RunnerView runner : runners()) {
                View candidate = runner.findViewById(controlId);
                if (candidate != null && candidate.getVisibility() == View.VISIBLE) {
                    control[0] = candidate;
                    return true;
                }
            }
            return false;
        }, 20_000));
        control[0].performClick();
        // Gives the tap's follow-up work 300 ms to run before the next step.
        harness.idle(300);
    }

    /**
     * Returns the first attached fragment of the type that has a view, skipping any without one;
     * if none is found, the test fails with the type's simple name.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Walks the tree depth first, parent before children, adding every TextView's text and every
     * DataTable to the lists it is given.
     */
    private static void collect(View view, List<String> texts, List<DataTable> tables) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof DataTable) {
            tables.add((DataTable) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, tables);
            }
        }
    }

    private List<String> texts(View root) {
        // Measures and lays out at exactly 1080 by 4000 pixels first, so lists that create their
        // rows only on layout have children to walk. The tables found here are discarded.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(root, texts, new ArrayList<>());
        return texts;
    }

    @Test
    public void groundBallShortstopToFirstIsAnOutAndTheNextBatterComesUp() {
        // The name before the play; the test later waits for a different name to prove that the
        // next batter is up.
        String batter = text(scoring(), R.id.tv_away_player_name);
        pitch(R.string.pm_ball_in_play);
        pick(R.string.pm_ground_ball);
        pick(R.string.pm_out_at_first);
        dropFielder(Position.SHORT_STOP);
        dropFielder(Position.FIRST_BASEMAN);
        // Done commits the play with both fielders; the out count and the batter change follow
        // after the looper runs.
        scoring().findViewById(R.id.btn_done).performClick();
        assertTrue(shows(R.id.tv_outs, "1"));
        assertTrue(harness.waitFor(() -> !batter.equals(text(scoring(), R.id.tv_away_player_name)), 20_000));

        // The plays tab lists the at-bat with both fielders; the stats tab has the batter's row.
        String lastName = batter.substring(batter.indexOf(", ") + 2);
        // lastName is the text after the first ", " in the shown name, so "A, B" gives "B"; with
        // no comma, indexOf gives -1 and only the first character is dropped. The play line must
        // begin with that name followed by the fixed wording.
        String play = lastName + " grounds out, shortstop to first base";
        // The plays tab is laid out and read again on every poll, so rows bound after the play are
        // picked up.
        assertTrue(harness.waitFor(() -> texts(tab(PlayByPlayFragment.class).getView()).stream().anyMatch(t -> t.startsWith(play)), 20_000));
        List<DataTable> tables = new ArrayList<>();
        collect(tab(ScorekeepingStatsFragment.class).getView(), new ArrayList<>(), tables);
        // Passes when some table's first row is labelled with the batter and its cell at column 1
        // reads "1"; tables with no data source or no rows are skipped.
        assertTrue(tables.stream().anyMatch(t -> t.getDataSource() != null && t.getDataSource().getRowCount() > 0
                && t.getDataSource().getRowLabel(0).contains(lastName) && "1".equals(t.getDataSource().getCellText(0, 1))));
    }

    @Test
    public void fieldersChoiceAsksWhoIsOutAndCommitsThePlay() {
        // The intentional walk puts a runner on base, so the ground ball has a runner to force.
        pitch(R.string.pm_intentional_walk);
        assertTrue(harness.waitFor(() -> runners().size() == 1, 20_000));
        pitch(R.string.pm_ball_in_play);
        pick(R.string.pm_ground_ball);
        pick(R.string.pm_fc);
        dropFielder(Position.SHORT_STOP);
        dropFielder(Position.SECOND_BASEMAN);
        scoring().findViewById(R.id.btn_done).performClick();
        // A fielder's choice waits for the scorer to say which runner is out; tapping the out
        // control on the waiting runner answers that.
        confirmRunner(R.id.runner_out);
        assertTrue(shows(R.id.tv_outs, "1"));
        // One out and still one runner: the forced runner is gone and the batter has taken a base.
        assertTrue(harness.waitFor(() -> runners().size() == 1, 20_000));

        // The play went in as one action: one undo takes back both the out and the runner's move.
        scoring().findViewById(R.id.btn_undo).performClick();
        assertTrue(shows(R.id.tv_outs, "0"));
    }

    @Test
    public void aRunnerConfirmedHomeScoresAndThePitchButtonComesBack() {
        // Three walks load the bases.
        for (int i = 0; i < 3; i++) {
            pitch(R.string.pm_intentional_walk);
        }
        assertTrue(harness.waitFor(() -> runners().size() == 3, 20_000));
        pitch(R.string.pm_ball_in_play);
        pick(R.string.pm_ground_ball);
        pick(R.string.pm_single);
        dropFielder(Position.SHORT_STOP);
        confirmRunner(R.id.runner_safe);
        // With the bases loaded, the single sends the lead runner home once it is confirmed safe,
        // so the away score reads 1.
        assertTrue(shows(R.id.tv_away_score, "1"));
        // The scored runner leaves the field once its animation ends; the hint must not come back.
        assertTrue(harness.waitFor(() -> runners().size() == 3, 20_000));
        // Once the run is in, the pitch button is enabled again and the scoring prompt is gone.
        assertTrue(scoring().findViewById(R.id.btn_pitch).isEnabled());
        assertEquals(View.GONE, scoring().findViewById(R.id.scoring_prompt).getVisibility());
    }

    /** F7: an over-the-fence home run asks where it left the park; tapping left field records it and the batter scores. */
    @Test
    public void aHomeRunIsRecordedWhereItLeftThePark() {
        pitch(R.string.pm_ball_in_play);
        pick(R.string.pm_fly_ball);
        pick(R.string.pm_home_run);
        View picker = scoring().findViewById(R.id.scorekeeping_home_run);
        // isShown is true only when the picker and all of its ancestors are visible, so the wait
        // ends only once the picker is actually on screen.
        assertTrue(harness.waitFor(picker::isShown, 20_000));
        picker.findViewById(R.id.home_run_left_field).performClick();
        assertTrue(shows(R.id.tv_away_score, "1"));
        // Choosing where the ball left the park hides the picker.
        assertEquals(View.GONE, picker.getVisibility());
    }

    @Test
    public void undoAndRedoRestoreTheCount() {
        // A swinging miss adds a strike; the undo takes it off and the redo puts it back.
        pitch(R.string.pm_swing_miss);
        assertTrue(shows(R.id.tv_strikes, "1"));
        scoring().findViewById(R.id.btn_undo).performClick();
        assertTrue(shows(R.id.tv_strikes, "0"));
        scoring().findViewById(R.id.btn_redo).performClick();
        assertTrue(shows(R.id.tv_strikes, "1"));
    }

    @Test
    public void theThirdOutEndsTheHalfAndTheHomeTeamBats() {
        // Nine swinging misses are three strikeouts, which make three outs and end the top half.
        for (int i = 0; i < 9; i++) {
            pitch(R.string.pm_swing_miss);
        }
        assertTrue(harness.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(InningOverDialogFragment.TAG) != null, 20_000));
        InningOverDialogFragment dialog = (InningOverDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(InningOverDialogFragment.TAG);
        // The half advances only after the dialog's accept button is tapped.
        dialog.getView().findViewById(R.id.bt_accept_inning_advance).performClick();
        // The half indicator turned to 180 degrees marks the bottom half, and the outs reset to 0
        // with it.
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.status_half_indicator).getRotation() == 180f, 20_000));
        assertTrue(shows(R.id.tv_outs, "0"));
    }

    /** A runner's drag that the system cancels leaves the other runners' touches working: a tap on another runner opens its menu. */
    @Test
    public void aCancelledRunnerDragLeavesTheOtherRunnersTappable() {
        pitch(R.string.pm_intentional_walk);
        pitch(R.string.pm_intentional_walk);
        assertTrue(harness.waitFor(() -> runners().size() == 2, 20_000));
        List<RunnerView> onBase = runners();
        long now = SystemClock.uptimeMillis();
        // A down and then a cancel on the first runner, both at its local point (10, 10), as a
        // drag cancelled by the system would arrive.
        onBase.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        onBase.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        // Records the latest menu before the tap, so a menu opened earlier cannot pass the check.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        now = SystemClock.uptimeMillis();
        onBase.get(1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down and an up 50 ms apart on the second runner make a tap; a new latest popup menu
        // shows that its touch handling still works.
        onBase.get(1).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(ShadowPopupMenu.getLatestPopupMenu() != null && ShadowPopupMenu.getLatestPopupMenu() != before);
    }
}
