/*
 * Checks spray charts in two ways: end to end, by scoring a practice single and then opening
 * SprayChartsActivity for the away batter, and directly, by feeding one BallInPlay event to
 * SprayChart.FACTORY and checking the point type. The end-to-end tests reach buttons and the chart
 * by child index in the fragment's view tree. They therefore depend on that order: child 0 is a
 * row of buttons and child 2 is the chart. They wait on the harness because the charts fill in
 * after the activity is set up.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.model.PracticeScorekeepingFixture;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderView;
import com.gc.androidbats.shared.ui.spraycharts.SprayChart;
import com.gc.androidbats.shared.ui.spraycharts.SprayChartView;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.Defender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Spray charts open for the batter; the game scope draws the game's balls in play. */
@RunWith(RobolectricTestRunner.class)
public class SprayChartsActivityTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void gameSprayChartShowsTheBattersBallInPlay() throws Exception {
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        // The away batter's name view is kept so the later wait can tell when the next batter has
        // come up.
        TextView atBat = PracticeScoring.scoringTab(scoring).getView().findViewById(R.id.tv_away_player_name);
        String first = atBat.getText().toString();
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball_in_play);
        PracticeScoring.pick(harness, scoring, R.string.pm_ground_ball);
        PracticeScoring.pick(harness, scoring, R.string.pm_single);
        ViewGroup fielders = PracticeScoring.scoringTab(scoring).getView().findViewById(R.id.scorekeeping_fielders);
        for (int i = 0; i < fielders.getChildCount(); i++) {
            if (fielders.getChildAt(i) instanceof FielderView && ((FielderView) fielders.getChildAt(i)).getPosition() == Position.SHORT_STOP) {
                // A synthetic tap: a down and an up event at (10, 10) inside the shortstop's view,
                // 50 ms apart, sharing one down time so they form one gesture.
                long now = SystemClock.uptimeMillis();
                fielders.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
                fielders.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            }
        }
        // The charts read the game as recorded when they open: the single is in once the next batter is up.
        assertTrue(harness.waitFor(() -> !first.contentEquals(atBat.getText()), 20_000));

        // String concatenation, not addition: a base of "p-" gives "p-11"; the list passed below
        // also names the id ending in 12.
        String batter = PracticeScorekeepingFixture.PLAYER_ID_BASE + 11;
        // setup() takes the activity through create, start and resume before the title is polled.
        SprayChartsActivity charts = Robolectric.buildActivity(SprayChartsActivity.class, SprayChartsActivity.createIntent(harness.app,
                PracticeScorekeepingFixture.AWAY_ID, batter, Arrays.asList(batter, PracticeScorekeepingFixture.PLAYER_ID_BASE + 12), true)).setup().get();
        TextView title = charts.findViewById(R.id.singlefragment_title);
        assertTrue(harness.waitFor(() -> title.getText().toString().contains("Reynolds"), 30_000));

        ViewGroup root = (ViewGroup) charts.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        // Child 2 of the fragment's root view is the chart, and the first button of the row at
        // child 0 selects the game scope.
        SprayChartView chart = (SprayChartView) root.getChildAt(2);
        Button game = (Button) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        game.performClick();
        // The chosen scope's button turns disabled, and the game chart holds exactly one point,
        // the single scored above.
        assertTrue(harness.waitFor(() -> !game.isEnabled() && chart.getVisibility() == View.VISIBLE
                && chart.getDataSource().getPoints().size() == 1, 30_000));
    }

    @Test
    public void homeRunFieldedPastTheFenceIsChartedAsAHomeRunWhereItLanded() throws Exception {
        harness.start();
        // A center fielder at (160, -80) on a fly ball that is scored as a home run.
        BaseballEvent.BallInPlay homer = new BaseballEvent.BallInPlay(
                Collections.singletonList(new Defender(Position.CENTER_FIELDER, false, 160, -80)),
                BallInPlayType.FLY_BALL, BallInPlayResult.HOME_RUN);
        SprayChart.SprayPoint point = SprayChart.FACTORY.fromBipList(Collections.singletonList(homer)).getPoints().get(0);
        assertTrue(point instanceof SprayChart.SprayPoint.HomeRun);
        // The point keeps the fielder's y of -80, within 0.001, as the test name says, where it
        // landed.
        assertEquals(-80, point.getY(), 0.001);
    }

    @Test
    public void droppedThirdStrikeIsChartedAsAnOutNotAHit() throws Exception {
        harness.start();
        BaseballEvent.BallInPlay dropped = new BaseballEvent.BallInPlay(
                Collections.singletonList(new Defender(Position.CATCHER, false, 160, 280)),
                BallInPlayType.GROUND_BALL, BallInPlayResult.DROPPED_THIRD_STRIKE);
        // A ground ball to the catcher scored as a dropped third strike must come out as an Out
        // point.
        assertTrue(SprayChart.FACTORY.fromBipList(Collections.singletonList(dropped)).getPoints().get(0) instanceof SprayChart.SprayPoint.Out);
    }

    /** The charts come back bound when the fragment's view is made again, as on a return from the back stack. */
    @Test
    public void chartsAreBoundAgainWhenTheFragmentViewIsRecreated() throws Exception {
        // The returned scoring activity is not used; only its start is needed before the charts
        // open.
        PracticeScoring.start(harness);
        String batter = PracticeScorekeepingFixture.PLAYER_ID_BASE + 11;
        SprayChartsActivity charts = Robolectric.buildActivity(SprayChartsActivity.class, SprayChartsActivity.createIntent(harness.app,
                PracticeScorekeepingFixture.AWAY_ID, batter, Arrays.asList(batter), true)).setup().get();
        Fragment fragment = charts.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The second button of the first row; the test treats its becoming disabled as the sign
        // that the charts are bound.
        Button first = (Button) ((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildAt(1);
        assertTrue(harness.waitFor(() -> !first.isEnabled(), 30_000));

        // Detaching and then reattaching with commitNow tears down and rebuilds the same
        // fragment's view at once, without making a new fragment.
        charts.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        charts.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        Button season = (Button) ((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildAt(1);
        // Comparing by identity proves the button comes from the rebuilt view and not from the old
        // one.
        assertTrue(season != first);
        assertTrue(harness.waitFor(() -> !season.isEnabled(), 30_000));
    }
}
