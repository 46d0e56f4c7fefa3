package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.shared.ui.widget.ActionSheet;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.IntStream;

import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The feed tab for someone who does not belong to the team yet: following and asking to join. */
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
        Intent intent = TeamHomeActivity.newIntent(harness.app, teamId, "Owls", false);
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class, intent).setup().get();
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.btn_follow) != null
                && activity.findViewById(R.id.btn_follow).isShown(), 30_000));
        return activity;
    }

    private View openJoinSheet(TeamHomeActivity activity) {
        activity.findViewById(R.id.btn_follow).performClick();
        Fragment feed = activity.getSupportFragmentManager().findFragmentById(R.id.team_home_container);
        assertTrue(harness.waitFor(() -> feed.getChildFragmentManager().findFragmentByTag(ActionSheet.TAG) != null, 30_000));
        return feed.getChildFragmentManager().findFragmentByTag(ActionSheet.TAG).getView();
    }

    private String seedTeamAndFan() throws Exception {
        String teamId = new StreamSeed(harness, "owner@example.com", "secret123").team("Owls");
        new StreamSeed(harness, "fan@example.com", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(30_000));
        return teamId;
    }

    @Test
    public void fanFollowsTheTeam() throws Exception {
        TeamHomeActivity activity = openAsFan(seedTeamAndFan());
        TeamScreens.tapText(openJoinSheet(activity), "Fan membership selection");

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
        assertTrue(harness.waitFor(() -> repository.getPlayers(teamId).take(1).toBlocking().first().size() == 9, 30_000));
        TeamScreens.tapText(openJoinSheet(activity), "Family membership selection");
        assertTrue(harness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 30_000));
        ListView players = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        players.performItemClick(players.getAdapter().getView(0, null, players), 0, 0);

        // The picked player's role is asked for; the picker lists the roster in no set order.
        assertTrue(harness.waitFor(() -> IntStream.rangeClosed(1, 9)
                .anyMatch(i -> requests.count("PUT", "/roles/" + teamId + "-" + i) > 0), 30_000));
    }
}
