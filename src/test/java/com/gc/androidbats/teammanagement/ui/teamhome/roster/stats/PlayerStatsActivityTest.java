/*
 * Checks what the player stats screen shows for two kinds of viewer. An admin who created the team
 * sees the stats table, and the stats request reaches the server. A free user who is not on a
 * seeded team sees the stat wall, and can request family membership, after which the button
 * changes to pending. Server requests are recorded for the whole test and stopped before the
 * harness.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import android.view.View;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.shared.ui.widget.ActionSheet;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.sync.ProcessIdentity;
import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One player's stats: the table for the team's admin, the stat wall for a free user off the team. */
@RunWith(RobolectricTestRunner.class)
public class PlayerStatsActivityTest {
    private final AppHarness harness = new AppHarness();
    /**
     * Recording starts when the instance is created, before the harness starts, so every request
     * made during a test is counted.
     */
    private final ServerRequests requests = ServerRequests.record();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        // Recording is stopped before the harness so no request from shutdown is counted.
        requests.stop();
        harness.stop();
    }

    /**
     * Builds the stats screen for one player of one team and runs it to resumed.
     */
    private PlayerStatsActivity open(String teamId, String playerId) {
        return Robolectric.buildActivity(PlayerStatsActivity.class,
                PlayerStatsActivity.createIntent(harness.app, teamId, playerId)).setup().get();
    }

    @Test
    public void adminSeesThePlayersStatTable() throws Exception {
        TeamScreens.restoreSession(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        Player player = new Player(ProcessIdentity.getIdentity(), teamId, "7");
        // Blocks until the save stream completes; lastOrDefault(null) avoids an error if it
        // completes without emitting.
        repository.savePlayer(player).toBlocking().lastOrDefault(null);
        // Both the player and the team must reach the server before the stats screen opens, or the
        // stats request could be for a player the server does not know.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/player/save") > 0
                && requests.count("POST", "/team/save") > 0, 30_000));
        PlayerStatsActivity activity = open(teamId, player.getId());
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.player_stats_scroll_view).isShown(), 30_000));
        // The stats are fetched per team and player, e.g. GET /team/T/player/P/stats for team T
        // and player P.
        assertTrue(requests.count("GET", "/team/" + teamId + "/player/" + player.getId() + "/stats") > 0);
        // For the admin, the wall is anything but visible.
        assertTrue(activity.findViewById(R.id.player_stats_wall).getVisibility() != View.VISIBLE);
    }

    /** A free user off the team, on the stats of the team's first player, once the wall shows. */
    private PlayerStatsActivity openAsFreeFan(String teamId) {
        // The fan comes from the team's home, which loads the team and its roster.
        Robolectric.buildActivity(TeamHomeActivity.class, TeamHomeActivity.newIntent(harness.app, teamId, "Owls", false)).setup();
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Polls the local store until the team's roster holds 9 players, the size of the seeded
        // roster, so the player id below resolves.
        assertTrue(harness.waitFor(() -> repository.getLocalPlayers(teamId).take(1).toBlocking().first().size() == 9, 30_000));
        // Seeded players have ids of the form teamId-1, teamId-2 and so on; the first is opened.
        PlayerStatsActivity activity = open(teamId, teamId + "-1");
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.player_stats_wall).isShown(), 30_000));
        return activity;
    }

    /**
     * Seeds an owner with a team and then a second account, and returns the team's id.
     */
    private String seedTeamAndFan() throws Exception {
        String teamId = new StreamSeed(harness, "owner@example.com", "secret123").team("Owls");
        new StreamSeed(harness, "fan@example.com", "secret123");
        // Runs the splash screen until it starts its next screen, so the session is restored
        // before any team screen opens.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(30_000));
        return teamId;
    }

    @Test
    public void freeUserOffTheTeamSeesTheStatWall() throws Exception {
        PlayerStatsActivity activity = openAsFreeFan(seedTeamAndFan());
        // Behind the wall, the stats table is not visible.
        assertTrue(activity.findViewById(R.id.player_stats_scroll_view).getVisibility() != View.VISIBLE);
    }

    @Test
    public void fanAsksToBeThePlayersFamilyAndTheRequestShowsPending() throws Exception {
        String teamId = seedTeamAndFan();
        // Only family or the player may see this team's player stats.
        harness.server.setTeamStatAccess(teamId, "CONFIRMED_INDIVIDUAL");
        PlayerStatsActivity activity = openAsFreeFan(teamId);
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.request_membership_button).isShown(), 30_000));
        activity.findViewById(R.id.request_membership_button).performClick();
        assertTrue(harness.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ActionSheet.TAG) != null, 30_000));
        TeamScreens.tapText(activity.getSupportFragmentManager().findFragmentByTag(ActionSheet.TAG).getView(), "Family membership selection");
        // The membership request is sent as a PUT on the roles path of the first player, teamId-1.
        assertTrue(harness.waitFor(() -> requests.count("PUT", "/roles/" + teamId + "-1") > 0, 30_000));
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.pending_membership_button).isShown(), 30_000));
    }
}
