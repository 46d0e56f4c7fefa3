/*
 * Shared setup and gestures for the scorekeeping UI tests. start brings the app from a stored
 * session through the splash screen into a baseball practice game, and returns the scorekeeping
 * activity once its scoring tab has a view. The helpers then drive that tab: pitch waits for the
 * previous pitch menu to accept input, opens the menu and calls pick, which finds and taps an
 * option by its label text. dropFielder sends touch events to one fielder. Every helper expects
 * start to have run on the same harness, because they poll through it and locate the scoring tab
 * each time.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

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
import com.gc.sabertooth.baseball.models.enums.Position;

import org.robolectric.Robolectric;

import testsupport.AppHarness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Shared test setup: a signed-in coach opens practice scorekeeping on the baseball fixture. */
public final class PracticeScoring {
    private PracticeScoring() {
    }

    public static ScorekeepingActivity start(AppHarness harness) throws Exception {
        harness.start();
        // The session is stored before the splash is built, so the splash runs with a signed-in
        // user present. start fails if the splash starts no other activity within 10 s.
        harness.storeSession("coach@example.com", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(10_000));
        // The practice game is begun through the manager before the activity is built from the
        // practice intent.
        ScorekeepingManager.startPractice(harness.app, Sport.BASEBALL);
        ScorekeepingActivity activity = Robolectric.buildActivity(ScorekeepingActivity.class,
                BaseActivity.practiceScorekeepingIntent(harness.app, Sport.BASEBALL)).setup().get();
        assertTrue(harness.waitFor(() -> scoringTab(activity) != null, 20_000));
        // A short idle after the tab appears lets pending work finish before callers start
        // tapping.
        harness.idle(500);
        return activity;
    }

    /**
     * Returns the first ScoringFragment that already has a view, or null if none does yet. waitFor
     * callers rely on that null to keep polling.
     */
    public static ScoringFragment scoringTab(ScorekeepingActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScoringFragment && f.getView() != null) {
                return (ScoringFragment) f;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first view in child order with the given id and exact
     * text. Any view carrying that id is cast to TextView, so the id must belong to a TextView.
     */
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
    public static void pick(AppHarness harness, ScorekeepingActivity activity, int label) {
        String text = activity.getString(label);
        View[] item = new View[1];
        // The menu fragment and its list are looked up again on every poll, because the dialog may
        // not have been created yet. The list is laid out 4000 px tall so that every option row is
        // bound before the search.
        assertTrue(text, harness.waitFor(() -> {
            Fragment menu = scoringTab(activity).getChildFragmentManager().findFragmentByTag(PitchMenuDialogFragment.TAG);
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

    public static void pitch(AppHarness harness, ScorekeepingActivity activity, int label) {
        // The last pick's menu stays open, ignoring taps, until the app has applied that pitch; a tap meanwhile is lost.
        assertTrue(harness.waitFor(() -> {
            Fragment menu = scoringTab(activity).getChildFragmentManager().findFragmentByTag(PitchMenuDialogFragment.TAG);
            // Passes when no menu is showing, or when the open one accepts selections again.
            return menu == null || ((PitchMenuDialogFragment) menu).getAllowSelection();
        }, 20_000));
        scoringTab(activity).getView().findViewById(R.id.btn_pitch).performClick();
        pick(harness, activity, label);
    }

    /** Drags the fielder at the given position onto the ball and lets go. */
    public static void dropFielder(AppHarness harness, ScorekeepingActivity activity, Position position) {
        // The first FielderView child whose position matches is used. An AssertionError is thrown
        // if none matches.
        ViewGroup fielders = scoringTab(activity).getView().findViewById(R.id.scorekeeping_fielders);
        for (int i = 0; i < fielders.getChildCount(); i++) {
            if (fielders.getChildAt(i) instanceof FielderView && ((FielderView) fielders.getChildAt(i)).getPosition() == position) {
                View fielder = fielders.getChildAt(i);
                long now = SystemClock.uptimeMillis();
                // The down and up events land at the same local point (10, 10), 50 ms apart, with
                // no move events between them. They are dispatched straight to the fielder view,
                // bypassing its parent.
                fielder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
                fielder.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
                harness.idle(300);
                return;
            }
        }
        throw new AssertionError("no fielder at " + position);
    }
}
