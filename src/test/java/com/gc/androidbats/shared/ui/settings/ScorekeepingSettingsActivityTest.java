package com.gc.androidbats.shared.ui.settings;

import android.widget.ListView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.shared.ui.widget.TextInputDropdownView;
import com.gc.androidbats.teammanagement.ui.TeamScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-game settings of a practice game, opened from the scoring screen's overflow. */
@RunWith(RobolectricTestRunner.class)
public class ScorekeepingSettingsActivityTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void pickingSevenInningsAppliesToTheLiveGame() throws Exception {
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        scoring.findViewById(R.id.btn_scorekeeping_overflow).performClick();
        shadowOf(harness.app).getLatestPopupWindow().getContentView().findViewById(R.id.scorekeeping_overflow_settings).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(scoring).getNextStartedActivityForResult();
        assertEquals(1, opened.requestCode);
        ScorekeepingSettingsActivity activity = Robolectric.buildActivity(ScorekeepingSettingsActivity.class, opened.intent).setup().get();

        TextInputDropdownView<?> innings = activity.findViewById(R.id.et_innings_per_game);
        assertTrue(harness.waitFor(() -> "9".equals(innings.getEditText().getText().toString()), 30_000));
        innings.getEditText().performClick();
        assertTrue(harness.waitFor(() -> shadowOf(harness.app).getLatestPopupWindow() != null, 30_000));
        ListView options = TeamScreens.findOf(shadowOf(harness.app).getLatestPopupWindow().getContentView(), ListView.class);
        int seven = 7 - 5;
        options.performItemClick(options.getAdapter().getView(seven, null, options), seven, seven);

        assertTrue(harness.waitFor(() -> activity.scorekeepingUpdates.lastUpdate().getScorekeepingSettings().getInningsPerGame() == 7, 30_000));
    }
}
