/*
 * Opens manual overrides from the practice scoring overflow and checks which edited counts are
 * reverted and which are passed back. The scoring activity records the overrides intent without
 * launching it, so the test builds that activity itself from the same intent. Edits are applied by
 * firing each field's focus-change listener. The action button finishes the screen and the scoring
 * screen's ball count updates.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manual overrides from the overflow menu: out-of-range counts are reverted, valid ones reach the game. */
@RunWith(RobolectricTestRunner.class)
public class ManualOverridesActivityTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /**
     * Setting the text alone does not check it, because the field validates when it loses focus;
     * calling the listener with false runs that check.
     */
    private static void edit(EditText field, String value) {
        field.setText(value);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    @Test
    public void outOfRangeOutsAreRevertedAndValidBallsReachTheScoreboard() throws Exception {
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        scoring.findViewById(R.id.btn_scorekeeping_overflow).performClick();
        shadowOf(harness.app).getLatestPopupWindow().getContentView().findViewById(R.id.scorekeeping_overflow_manual_overrides).performClick();
        ShadowActivity.IntentForResult started = shadowOf(scoring).getNextStartedActivityForResult();
        assertEquals(ManualOverridesActivity.class.getName(), started.intent.getComponent().getClassName());
        ManualOverridesActivity overrides = Robolectric.buildActivity(ManualOverridesActivity.class, started.intent).setup().get();

        EditText outs = overrides.findViewById(R.id.manual_overrides_outs_txt);
        EditText balls = overrides.findViewById(R.id.manual_overrides_balls_txt);
        // The fields fill in after the game loads; waiting for outs to read 0 makes sure the
        // current counts are shown before any edit.
        assertTrue(harness.waitFor(() -> "0".equals(outs.getText().toString()), 30_000));
        Dialog before = ShadowDialog.getLatestDialog();
        edit(outs, "5");
        // Five outs is refused: the field goes back to 0 and a new dialog becomes the latest one.
        assertEquals("0", outs.getText().toString());
        assertNotSame(before, ShadowDialog.getLatestDialog());

        edit(balls, "2");
        assertEquals("2", balls.getText().toString());
        // The action button finishes the screen, and the scoring screen then shows the 2 balls.
        overrides.findViewById(R.id.singlefragment_action).performClick();
        assertTrue(overrides.isFinishing());
        assertTrue(harness.waitFor(() -> "2".equals(((TextView) scoring.findViewById(R.id.tv_balls)).getText().toString()), 30_000));
    }
}
