/*
 * Covers the feed tab of team home, both for a live game and for a visitor who is not on the team.
 * Data is seeded on the test server through StreamSeed. The splash screen is then started and must
 * hand off to another screen before team home is built. Fan tests open team home with the last
 * flag false and wait for the follow button. openJoinSheet taps that button and returns the action
 * sheet's view so a choice can be tapped by its text, and recorded requests show what each choice
 * sent.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.shared.ui.widget.ActionSheet;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.Defender;
import com.gc.sabertooth.baseball.models.event.PitchResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import app.convert.SeasonUtils;
import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The feed tab: its live-game card, and for someone who does not belong to the team yet, following
 * and asking to join.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {
    private final AppHarness harness = new AppHarness();
    private final ServerRequests requests = ServerRequests.record();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        requests.stop();
        harness.stop();
    }

    private TeamHomeActivity openAsFan(String teamId) {
        // The last argument is false here, where the admin tests pass true; the follow button is
        // what this non-member view offers.
        Intent intent = TeamHomeActivity.newIntent(harness.app, teamId, "Owls", false);
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class, intent).setup().get();
        // The button must be both found and shown, since a view present in the tree may still be
        // hidden.
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.btn_follow) != null
                && activity.findViewById(R.id.btn_follow).isShown(), 30_000));
        return activity;
    }

    private View openJoinSheet(TeamHomeActivity activity) {
        activity.findViewById(R.id.btn_follow).performClick();
        // The feed is the fragment in the home container, and the sheet is looked up in its child
        // fragment manager, not the activity's.
        Fragment feed = activity.getSupportFragmentManager().findFragmentById(R.id.team_home_container);
        assertTrue(harness.waitFor(() -> feed.getChildFragmentManager().findFragmentByTag(ActionSheet.TAG) != null, 30_000));
        return feed.getChildFragmentManager().findFragmentByTag(ActionSheet.TAG).getView();
    }

    private String seedTeamAndFan() throws Exception {
        // The owner's seed creates the team; the fan's account is seeded after it and creates
        // nothing.
        String teamId = new StreamSeed(harness, "owner@example.com", "secret123").team("Owls");
        new StreamSeed(harness, "fan@example.com", "secret123");
        // Every test here waits for the splash screen to start its next screen before building
        // team home.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(30_000));
        return teamId;
    }

    @Test
    public void liveGameCardShowsWhereTheServersAccountStands() throws Exception {
        StreamSeed seed = new StreamSeed(harness, "coach@example.com", "secret123");
        // Hawks is given the current season's description and plays at home; Owls is seeded
        // without a season argument.
        String homeId = seed.team("Hawks", SeasonUtils.describeSeason(SeasonUtils.currentSeason()));
        String awayId = seed.team("Owls");
        // Copied into an ArrayList because the array from lineups() has a fixed size and more
        // events are appended.
        List<BaseballEvent> plays = new ArrayList<>(Arrays.asList(StreamSeed.lineups(homeId, awayId)));
        // Three away batters struck out looking, then the home team's first batter doubles.
        for (int i = 0; i < 9; i++) {
            plays.add(new BaseballEvent.Pitch(PitchResult.STRIKE_LOOKING));
        }
        plays.add(new BaseballEvent.BallInPlay(Collections.singletonList(new Defender(Position.LEFT_FIELDER, false, 0.5, 0.5)),
                BallInPlayType.LINE_DRIVE, BallInPlayResult.DOUBLE));
        seed.liveStream(seed.game(homeId, awayId, null, "2024-05-01T17:00:00.000Z"), homeId, awayId, plays);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(30_000));

        // Opens the home team's screen, whose feed card must reflect the streamed plays.
        Intent intent = TeamHomeActivity.newIntent(harness.app, homeId, "Hawks", true);
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class, intent).setup().get();
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.hero_live_half) != null
                && activity.findViewById(R.id.hero_live_half).isShown(), 30_000));
        // A rotation of exactly 180 degrees is what the half marker must show once the away half
        // is over.
        assertEquals(180f, activity.findViewById(R.id.hero_live_half).getRotation(), 0f);
        // Second base must be red, since the double left a runner there, while first base keeps
        // the light gray of an empty base.
        assertEquals(ContextCompat.getColor(activity, R.color.red),
                ((ColorDrawable) activity.findViewById(R.id.hero_live_2b).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.cool_gray_light),
                ((ColorDrawable) activity.findViewById(R.id.hero_live_1b).getBackground()).getColor());
    }

    @Test
    public void fanFollowsTheTeam() throws Exception {
        TeamHomeActivity activity = openAsFan(seedTeamAndFan());
        TeamScreens.tapText(openJoinSheet(activity), "Fan membership selection");

        // Choosing fan membership posts a link; the relationship button then reads Fan and takes
        // the follow button's place.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/link") > 0, 30_000));
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.btn_relationship).isShown()
                && "Fan".contentEquals(((TextView) activity.findViewById(R.id.btn_relationship)).getText()), 30_000));
        assertFalse(activity.findViewById(R.id.btn_follow).isShown());
    }

    @Test
    public void fanAsksToJoinAsFamilyOfAPlayer() throws Exception {
        String teamId = seedTeamAndFan();
        TeamHomeActivity activity = openAsFan(teamId);
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // The seeded team holds nine players, the same nine whose role paths (teamId-1 through
        // teamId-9) the last check spans; the roster must be stored before the picker is opened.
        assertTrue(harness.waitFor(() -> repository.getPlayers(teamId).take(1).toBlocking().first().size() == 9, 30_000));
        TeamScreens.tapText(openJoinSheet(activity), "Family membership selection");
        assertTrue(harness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 30_000));
        ListView players = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the first row, passing the view the adapter builds for position 0.
        players.performItemClick(players.getAdapter().getView(0, null, players), 0, 0);

        // The picked player's role is asked for; the picker lists the roster in no set order.
        assertTrue(harness.waitFor(() -> IntStream.rangeClosed(1, 9)
                .anyMatch(i -> requests.count("PUT", "/roles/" + teamId + "-" + i) > 0), 30_000));
    }
}
