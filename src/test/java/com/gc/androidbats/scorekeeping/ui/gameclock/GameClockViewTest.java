/*
 * Checks that the clock button on the scoring tab opens a keypad dialog, that four keypad taps
 * enter sixty minutes shown as "00:60:00", and that resuming makes the clock roll over to one hour
 * and then count up. Both the presenter attaching and the clock advancing happen asynchronously,
 * so the test polls through the harness rather than asserting at once.
 */
package com.gc.androidbats.scorekeeping.ui.gameclock;

import android.app.Dialog;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The game clock on the score tab: set with the keypad, started, and counting. */
@RunWith(RobolectricTestRunner.class)
public class GameClockViewTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void clockSetToSixtyMinutesCountsOnceStarted() throws Exception {
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        GameClockView clock = PracticeScoring.scoringTab(scoring).getView().findViewById(R.id.btn_clock);
        // Clicks made before the presenter is attached to the view would not reach it, so the test
        // waits up to 30 s for both conditions.
        assertTrue(harness.waitFor(() -> clock.presenter != null && clock.presenter.isViewAttached(), 30_000));
        clock.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup keypad = dialog.findViewById(R.id.grid_dialer);
        // Keys are addressed by their child index in the grid; the text check after all four taps
        // is the only proof of what they entered.
        keypad.getChildAt(5).performClick();
        keypad.getChildAt(10).performClick();
        keypad.getChildAt(10).performClick();
        keypad.getChildAt(10).performClick();
        assertEquals("00:60:00", clock.getText().toString());

        dialog.findViewById(R.id.btn_resume).performClick();
        String[] seen = new String[1];
        // Passes only when the text reads 01:00:ss with ss not 00. That means sixty minutes were
        // carried into one hour and at least one second has elapsed. The latest text is kept in a
        // one-element array because a lambda cannot assign a local variable, and it becomes the
        // failure message.
        boolean counting = harness.waitFor(() -> (seen[0] = clock.getText().toString()).startsWith("01:00:") && !seen[0].equals("01:00:00"), 30_000);
        assertTrue(seen[0], counting);
    }
}
