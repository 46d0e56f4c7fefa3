/*
 * Follows the pitch-count screens in practice scoring: three balls are thrown, the home pitcher's
 * menu opens the counts list, a row opens the inning breakdown, and a button opens the PitchSmart
 * guidelines. Each screen is started by the one before it and recorded by Robolectric, so opened
 * takes the next started intent and the test builds the activity from it. Lists are read only
 * after laidOut forces a layout, because RecyclerView creates its rows only then.
 */
package com.gc.androidbats.scorekeeping.ui.pitchcounts;

import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pitch counts in practice scorekeeping: the home pitcher is listed with the pitches he has thrown. */
@RunWith(RobolectricTestRunner.class)
public class PitchCountsActivityTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /**
     * Measures with 0 specs, which mean an unspecified size, then lays out at 1080 by 4000 so the
     * list binds rows; it returns whether at least one row exists.
     */
    private static boolean laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount() > 0;
    }

    private Intent opened(Class<?> screen) {
        // Waits up to 10 seconds for the next started activity and fails unless it targets the
        // expected screen.
        Intent intent = harness.nextStartedActivity(10_000);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** F15: the pitcher's "View pitch counts" lists him with his pitches; his row opens the inning breakdown, the guide button the PitchSmart guidelines. */
    @Test
    public void pitcherIsListedWithThePitchesThrown() throws Exception {
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        // The counts screen reads the game as recorded when it opens: the third ball is in once the count shows it.
        assertTrue(harness.waitFor(() -> "3".contentEquals(((TextView) scoring.findViewById(R.id.tv_balls)).getText()), 20_000));
        // Tapping the home player shows a popup menu; calling its click listener with the
        // view-pitch-counts item does what a tap on that item would.
        PracticeScoring.scoringTab(scoring).getView().findViewById(R.id.layout_scoreboard_home_player).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_scorekeeping_view_pitch_counts));

        PitchCountsActivity counts = Robolectric.buildActivity(PitchCountsActivity.class, opened(PitchCountsActivity.class)).setup().get();
        RecyclerView home = counts.findViewById(R.id.rv_home_team_pitch_counts);
        String[] seen = {""};
        boolean listed = harness.waitFor(() -> {
            // Joins row 0's text and detail. While the list has no rows this is empty, which keeps
            // the wait going.
            seen[0] = !laidOut(home) ? "" : ((TextView) home.getChildAt(0).findViewById(R.id.tv_item_text)).getText()
                    + " " + ((TextView) home.getChildAt(0).findViewById(R.id.tv_item_detail)).getText();
            return seen[0].contains("Howton") && seen[0].contains("3 pitches");
        }, 15_000);
        // Expects exactly one home pitcher row showing the name and the three balls as 3 pitches;
        // the last text read becomes the failure message.
        assertTrue(seen[0], listed && home.getAdapter().getItemCount() == 1);

        // Clicking the pitcher's row starts the breakdown screen.
        home.getChildAt(0).performClick();
        PitchCountsBreakdownActivity breakdown = Robolectric.buildActivity(PitchCountsBreakdownActivity.class,
                opened(PitchCountsBreakdownActivity.class)).setup().get();
        RecyclerView innings = breakdown.findViewById(R.id.rv_pitch_counts_breakdown);
        // The first breakdown row's accessory text starts with the same 3 pitches.
        assertTrue(harness.waitFor(() -> laidOut(innings) && ((TextView) innings.getChildAt(0).findViewById(R.id.tv_item_accessory))
                .getText().toString().startsWith("3 pitches"), 15_000));

        counts.findViewById(R.id.btn_view_pitch_smart).performClick();
        PitchSmartActivity smart = Robolectric.buildActivity(PitchSmartActivity.class, opened(PitchSmartActivity.class)).setup().get();
        // The guidelines text is read once, with no wait.
        assertTrue(((TextView) smart.findViewById(R.id.tv_pitch_smart_guidelines)).getText().toString().contains("ages 14 and under"));
    }
}
