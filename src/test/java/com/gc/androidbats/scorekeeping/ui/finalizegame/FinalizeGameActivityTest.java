/*
 * Checks that saving on the finalize-game screen finishes it with result code 11, and that the
 * scorekeeping screen finishes once it receives that result. The test starts practice scoring
 * through the shared helper and asks it to open the finalize screen. It then builds that screen by
 * hand from the intent the scoring activity recorded, because Robolectric records started
 * activities instead of launching them. Finally it hands the result back to the scoring activity
 * itself.
 */
package com.gc.androidbats.scorekeeping.ui.finalizegame;

import android.content.Intent;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finalizing a game saves it and closes the scoring screen. */
@RunWith(RobolectricTestRunner.class)
public class FinalizeGameActivityTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void saveAndFinalizeSavesTheGameAndClosesScoring() throws Exception {
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        scoring.openFinalizeGame();
        Intent intent = shadowOf(scoring).getNextStartedActivityForResult().intent;

        FinalizeGameActivity activity = Robolectric.buildActivity(FinalizeGameActivity.class, intent).setup().get();
        // The presenter is set asynchronously, and a tap on save before it exists would not be
        // handled. The short idle afterwards lets queued work settle.
        assertTrue(harness.waitFor(() -> activity.presenter != null, 10_000));
        harness.idle(500);
        activity.findViewById(R.id.bt_save_finalize_game).performClick();
        assertTrue(harness.waitFor(activity::isFinishing, 10_000));
        assertEquals(11, shadowOf(activity).getResultCode());

        // Robolectric does not route a finished activity's result back to its caller, so the same
        // intent and code 11 are delivered by hand.
        shadowOf(scoring).receiveResult(intent, 11, null);
        assertTrue(scoring.isFinishing());
    }
}
