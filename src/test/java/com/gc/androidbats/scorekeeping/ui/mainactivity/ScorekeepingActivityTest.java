package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.scorekeeping.ScorekeepingManager;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderView;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuDialogFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.sabertooth.baseball.models.enums.Position;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHarness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Practice scorekeeping: the scoring screen starts on the practice fixture and scores plays. */
@RunWith(RobolectricTestRunner.class)
public class ScorekeepingActivityTest {
    private final AppHarness harness = new AppHarness();
    private ScorekeepingActivity activity;

    @Before
    public void start() throws Exception {
        harness.start();
        String userId = harness.server.seedUser("coach@example.com", "secret123");
        harness.app.getSharedPreferences("globalSharedPreferences_DUSTY", Context.MODE_PRIVATE).edit()
                .putString("userToken", "token")
                .putString("userId", userId)
                .putString("userEmail", "coach@example.com")
                .putString("userFirstName", "Casey")
                .putString("userLastName", "Coach")
                .commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(10_000));
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private ScoringFragment scoringTab() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScoringFragment && f.getView() != null) {
                return (ScoringFragment) f;
            }
        }
        return null;
    }

    private static View findWithText(View view, int id, String text) {
        if (view.getId() == id && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findWithText(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item labelled with the given text in the open pitch menu. */
    private void pick(int label) {
        String text = activity.getString(label);
        View[] item = new View[1];
        assertTrue(text, harness.waitFor(() -> {
            Fragment menu = scoringTab().getChildFragmentManager().findFragmentByTag(PitchMenuDialogFragment.TAG);
            RecyclerView list = menu == null || menu.getView() == null ? null : menu.getView().findViewById(R.id.rv_pitch_menu);
            if (list != null) {
                list.measure(0, 0);
                list.layout(0, 0, 1080, 4000);
            }
            return list != null && (item[0] = findWithText(list, R.id.tv_option_label_pitch_menu, text)) != null;
        }, 10_000));
        ((View) item[0].getParent()).performClick();
        harness.idle(300);
    }

    private void pitch(int label) {
        scoringTab().getView().findViewById(R.id.btn_pitch).performClick();
        pick(label);
    }

    private String status(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void practiceGameScoresPitchesAndABallInPlay() {
        ScorekeepingManager.startPractice(harness.app, Sport.BASEBALL);
        activity = Robolectric.buildActivity(ScorekeepingActivity.class,
                BaseActivity.practiceScorekeepingIntent(harness.app, Sport.BASEBALL)).setup().get();
        assertTrue(harness.waitFor(() -> scoringTab() != null, 20_000));
        harness.idle(500);

        pitch(R.string.pm_ball);
        pitch(R.string.pm_ball);
        assertTrue(harness.waitFor(() -> "2".equals(status(R.id.tv_balls)), 5_000));
        pitch(R.string.pm_ball);
        pitch(R.string.pm_ball);
        assertTrue(harness.waitFor(() -> "0".equals(status(R.id.tv_balls)) && runnersOnBase() == 1, 5_000));

        pitch(R.string.pm_ball_in_play);
        pick(R.string.pm_ground_ball);
        pick(R.string.pm_single);
        dropFielder(Position.SHORT_STOP);
        assertTrue(harness.waitFor(() -> runnersOnBase() == 2, 5_000));
    }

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

    /** Drags the fielder at the given position onto the ball and lets go. */
    private void dropFielder(Position position) {
        ViewGroup fielders = scoringTab().getView().findViewById(R.id.scorekeeping_fielders);
        for (int i = 0; i < fielders.getChildCount(); i++) {
            if (fielders.getChildAt(i) instanceof FielderView && ((FielderView) fielders.getChildAt(i)).getPosition() == position) {
                View fielder = fielders.getChildAt(i);
                long now = SystemClock.uptimeMillis();
                fielder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
                fielder.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
                harness.idle(300);
                return;
            }
        }
        throw new AssertionError("no fielder at " + position);
    }
}
