/*
 * Tests the in-game settings of a practice game. openSettings taps the scoring screen's overflow
 * and the settings entry in the popup. It takes the intent the scoring screen started for a result
 * and builds ScorekeepingSettingsActivity from that intent. pick waits for a dropdown to show its
 * stored value and then clicks an option in the popup. The tests read the settings from the
 * activity's scorekeepingUpdates, and one of them goes back to the scoring screen to pitch until
 * the alert appears.
 */
package com.gc.androidbats.shared.ui.settings;

import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

    /** Opens the in-game settings from the scoring screen's overflow. */
    private ScorekeepingSettingsActivity openSettings(ScorekeepingActivity scoring) {
        // The overflow is a popup window, so its settings entry is found in the latest popup and
        // not in the activity's views.
        scoring.findViewById(R.id.btn_scorekeeping_overflow).performClick();
        shadowOf(harness.app).getLatestPopupWindow().getContentView().findViewById(R.id.scorekeeping_overflow_settings).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(scoring).getNextStartedActivityForResult();
        // The settings screen must be started for a result with request code 1.
        assertEquals(1, opened.requestCode);
        return Robolectric.buildActivity(ScorekeepingSettingsActivity.class, opened.intent).setup().get();
    }

    /** Waits for the dropdown to show its stored value, then picks the option at the given place. */
    private void pick(ScorekeepingSettingsActivity activity, int id, String shown, int option) {
        TextInputDropdownView<?> dropdown = activity.findViewById(id);
        // Waiting until the field shows the expected stored text makes the pick come after the
        // stored value has loaded.
        assertTrue(harness.waitFor(() -> shown.equals(dropdown.getEditText().getText().toString()), 30_000));
        dropdown.getEditText().performClick();
        assertTrue(harness.waitFor(() -> shadowOf(harness.app).getLatestPopupWindow() != null, 30_000));
        ListView options = TeamScreens.findOf(shadowOf(harness.app).getLatestPopupWindow().getContentView(), ListView.class);
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
    }

    @Test
    public void pickingSevenInningsAppliesToTheLiveGame() throws Exception {
        ScorekeepingSettingsActivity activity = openSettings(PracticeScoring.start(harness));
        // Seven innings is item 7 - 5 = 2. The field must first show the stored value 9.
        pick(activity, R.id.et_innings_per_game, "9", 7 - 5);
        assertTrue(harness.waitFor(() -> activity.scorekeepingUpdates.lastUpdate().getScorekeepingSettings().getInningsPerGame() == 7, 30_000));
    }

    /** F16: with a first alert at 5 pitches, the 5th pitch alerts with the pitcher's name and count. */
    @Test
    public void aPitchLimitOfFiveAlertsOnTheFifthPitch() throws Exception {
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        ScorekeepingSettingsActivity activity = openSettings(scoring);
        // The field starts out showing the no-alert text, and item 1 sets the first limit to 5,
        // which the next line checks.
        pick(activity, R.id.et_first_pitch_alert, activity.getString(R.string.no_pitch_alert), 1);
        assertTrue(harness.waitFor(() -> Integer.valueOf(5).equals(activity.scorekeepingUpdates.lastUpdate().getScorekeepingSettings().getPitchLimit1()), 30_000));
        // Each pitch is waited for on the count, so the limit check reads the pitches before it.
        for (String strikes : new String[] {"1", "2", "0", "1"}) {
            PracticeScoring.pitch(harness, scoring, R.string.pm_swing_miss);
            assertTrue(harness.waitFor(() -> strikes.equals(((TextView) scoring.findViewById(R.id.tv_strikes)).getText().toString()), 20_000));
        }
        // With four pitches thrown, no alert may have appeared yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The fifth pitch reaches the limit of 5 and must open the alert, whose title and message
        // are checked below.
        PracticeScoring.pitch(harness, scoring, R.string.pm_swing_miss);
        assertTrue(harness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20_000));
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Pitch count alert", alert.getTitle().toString());
        assertEquals("Robin Howton, #34 has thrown 5 pitches.", alert.getMessage().toString());
    }
}
