package com.gc.androidbats.scorekeeping.ui.pitchcounts;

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

import testsupport.AppHarness;

import static org.junit.Assert.assertTrue;

/** Pitch counts in practice scorekeeping: the home pitcher is listed with the pitches he has thrown. */
@RunWith(RobolectricTestRunner.class)
public class PitchCountsActivityTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void pitcherIsListedWithThePitchesThrown() throws Exception {
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);

        PitchCountsActivity counts = Robolectric.buildActivity(PitchCountsActivity.class).setup().get();
        RecyclerView home = counts.findViewById(R.id.rv_home_team_pitch_counts);
        String[] seen = {""};
        boolean listed = harness.waitFor(() -> {
            home.measure(0, 0);
            home.layout(0, 0, 1080, 4000);
            seen[0] = home.getChildCount() == 0 ? "" : ((TextView) home.getChildAt(0).findViewById(R.id.tv_item_text)).getText()
                    + " " + ((TextView) home.getChildAt(0).findViewById(R.id.tv_item_detail)).getText();
            return seen[0].contains("Howton") && seen[0].contains("3 pitches");
        }, 15_000);
        assertTrue(seen[0], listed && home.getAdapter().getItemCount() == 1);
    }
}
