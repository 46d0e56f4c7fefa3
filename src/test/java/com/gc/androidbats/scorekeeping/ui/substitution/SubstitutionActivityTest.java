/*
 * Tests the substitution screen, both for a batting slot and for a fielding position. Each test
 * starts a practice game through PracticeScoring, opens SubstitutionActivity with an intent
 * carrying the team, the action and the slot or position, and waits until the bench list is
 * visible. It then taps a bench row found by its text. A batter substitution is checked three
 * ways: the screen finishes with RESULT_OK, and a freshly opened screen for the same slot names
 * the new player. A fielder substitution is checked by the title of the dialog it raises.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.model.PracticeScorekeepingFixture;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.sabertooth.baseball.models.enums.Position;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Substituting from the lineup: a bench player replaces the batter in the chosen slot. */
@RunWith(RobolectricTestRunner.class)
public class SubstitutionActivityTest {
    /**
     * One harness per test instance; stop() tears it down after every test, so no game state
     * carries over between tests.
     */
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /** The screen the lineup opens for a batting slot. */
    private SubstitutionActivity openBatterSlot(int index) {
        // Slot 0 is the first batter in the away team's lineup, and the prompt of that slot is
        // what the tests read.
        Intent intent = new Intent(harness.app, SubstitutionActivity.class)
                .putExtra("EXTRA_TEAM_ID", PracticeScorekeepingFixture.AWAY_ID)
                .setAction("ACTION_SUB_BATTER")
                .putExtra("EXTRA_BATTER_INDEX", index);
        // setup() drives the activity through create, start and resume. The bench view is then
        // polled until it is VISIBLE, because prompt and bench rows are read only after that.
        SubstitutionActivity activity = Robolectric.buildActivity(SubstitutionActivity.class, intent).setup().get();
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.bench_substitution).getVisibility() == View.VISIBLE, 10_000));
        return activity;
    }

    private static String prompt(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_prompt_substitution)).getText().toString();
    }

    @Test
    public void benchPlayerReplacesTheBatter() throws Exception {
        // A ball is recorded first, so this variant substitutes in the middle of an at-bat; the
        // next test substitutes before any pitch.
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        substituteAshtonForTheLeadoff();
    }

    @Test
    public void substitutionBeforeTheFirstPitchShowsTheNewPlayer() throws Exception {
        PracticeScoring.start(harness);
        substituteAshtonForTheLeadoff();
    }

    private void substituteAshtonForTheLeadoff() {
        SubstitutionActivity activity = openBatterSlot(0);
        // The prompt itself is the failure message, so a wrong name shows up in the test report.
        assertTrue(prompt(activity), prompt(activity).contains("Reynolds"));

        tapBench(activity, "Ashton");
        // The screen finishes itself once the substitution is accepted; the result code is read
        // only after that.
        assertTrue(harness.waitFor(activity::isFinishing, 30_000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The lineup opens the same slot again once the event has been applied.
        String[] again = new String[1];
        // The lambda can't assign a local variable, so the one-element array keeps the last prompt
        // for the failure message. Every poll opens a new screen for slot 0 until one names the
        // new player.
        assertTrue(again[0], harness.waitFor(() -> (again[0] = prompt(openBatterSlot(0))).contains("Ashton"), 30_000));
    }

    private static void tapBench(SubstitutionActivity activity, String name) {
        RecyclerView bench = activity.findViewById(R.id.rv_bench_substitution);
        // Robolectric doesn't lay views out by itself, and a RecyclerView has no child rows until
        // layout runs. The tall 1080 by 4000 frame gives every bench row room to be bound.
        bench.measure(0, 0);
        bench.layout(0, 0, 1080, 4000);
        View player = null;
        // The loop keeps the last row whose text contains the name, and not the first one.
        for (int i = 0; i < bench.getChildCount(); i++) {
            if (text(bench.getChildAt(i)).contains(name)) {
                player = bench.getChildAt(i);
            }
        }
        player.performClick();
    }

    /** F13: a bench player for the catcher, who bats, is asked about the batting spot; the question names both. */
    @Test
    public void benchPlayerForABattingFielderNamesTheOutgoingOne() throws Exception {
        PracticeScoring.start(harness);
        // Same entry point as a batter slot, but for the home team's catcher position. That player
        // also bats, so the screen has to ask about the batting spot as well.
        Intent intent = new Intent(harness.app, SubstitutionActivity.class)
                .putExtra("EXTRA_TEAM_ID", PracticeScorekeepingFixture.HOME_ID)
                .setAction("ACTION_SUB_FIELDER")
                .putExtra("EXTRA_POSITION", Position.CATCHER);
        SubstitutionActivity activity = Robolectric.buildActivity(SubstitutionActivity.class, intent).setup().get();
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.bench_substitution).getVisibility() == View.VISIBLE, 10_000));
        tapBench(activity, "Botts");
        // After the tap, the screen asks a question in an alert dialog instead of finishing. Its
        // title must name the incoming player first and the outgoing one second.
        assertTrue(harness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5_000));
        assertEquals("A. Botts, #40 replaces T. Moore, #7", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /**
     * Joins, depth first, the text of every TextView under the view, separated by spaces. A row
     * therefore matches a name even when that name sits in a nested child.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(text(((android.view.ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return all.toString();
    }
}
