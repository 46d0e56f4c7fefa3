/*
 * Drives the team home screen under Robolectric with a harness that is started, logged in and
 * given a team named Sharks before each test, and stopped after it. Each test builds the activity
 * through open, which then idles for a second. The test then polls the tab bar or views with
 * waitFor until the expected state shows or the time runs out. The tabs helper flattens the tab
 * titles into one string, so their order can be checked with startsWith or endsWith.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

import android.content.Intent;

import android.view.View;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamcreate.BlockingSeasonRenewalActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.convert.SeasonUtils;
import app.game.sync.ProcessIdentity;
import app.game.sync.TeamRepository;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Team home: the shell with its tabs, the schedule, the roster and the stats tab. */
@RunWith(RobolectricTestRunner.class)
public class TeamHomeActivityTest {
    private final AppHarness harness = new AppHarness();
    /**
     * Filled in by start before every test; the no-argument open uses it.
     */
    private String teamId;

    @Before
    public void start() throws Exception {
        harness.start();
        TeamScreens.logIn(harness);
        teamId = TeamScreens.createTeam(harness, "Sharks");
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private TeamHomeActivity open() {
        return open(teamId);
    }

    private TeamHomeActivity open(String teamId) {
        // The last argument is true here, as in the other admin tests; the fan tests in the feed
        // suite pass false.
        Intent intent = TeamHomeActivity.newIntent(harness.app, teamId, "Sharks", true);
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class, intent).setup().get();
        // setup() takes the activity through its lifecycle, then a one-second idle gives queued
        // work a chance to run before any view is looked up.
        harness.idle(1000);
        return activity;
    }

    /**
     * Appends each title followed by '|', so four tabs give "Feed|Schedule|Lineups|Team|"; the
     * string always ends in a bar, which the endsWith("Stats|") check relies on.
     */
    private static String tabs(TabLayout tabLayout) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.append(tabLayout.getTabAt(i).getText()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void adminTeamHomeOpensOnFeedWithItsTabs() {
        TeamHomeActivity activity = open();
        TabLayout tabLayout = activity.findViewById(R.id.tabs_team_home);
        // Only the first four titles are pinned, so later tabs such as Stats may follow them.
        assertTrue(harness.waitFor(() -> tabs(tabLayout).startsWith("Feed|Schedule|Lineups|Team"), 10_000));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.team_home_container).isVisible());
    }

    @Test
    public void adminOpeningStatsTabSeesTheSeasonTable() {
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Blocks until the save completes, so the player is stored before the screen opens.
        repository.savePlayer(new Player(ProcessIdentity.getIdentity(), teamId, "7")).toBlocking().lastOrDefault(null);
        TeamHomeActivity activity = open();
        TabLayout tabLayout = activity.findViewById(R.id.tabs_team_home);
        assertTrue(tabs(tabLayout), harness.waitFor(() -> tabs(tabLayout).endsWith("Stats|"), 10_000));
        // The last tab is Stats, as the wait on the string's ending has just shown.
        tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
        // The team's admin passes the stat access check, so the table shows instead of the wall.
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.stat_view) != null
                && activity.findViewById(R.id.responsive_stat_scroll_view).isShown(), 10_000));
        assertEquals(View.GONE, activity.findViewById(R.id.team_season_stats_wall).getVisibility());
    }

    @Test
    public void adminOfAnOutdatedSeasonOpensSeasonRenewalFromTheFeedBanner() {
        // A team dated twelve seasons before the current one, which the feed must treat as
        // outdated and show the new-season button for.
        String oldTeam = TeamScreens.createTeam(harness, "Owls", SeasonUtils.currentSeason() - 12);
        TeamHomeActivity activity = open(oldTeam);
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.btn_new_season) != null
                && activity.findViewById(R.id.btn_new_season).isShown(), 10_000));
        activity.findViewById(R.id.btn_new_season).performClick();
        // The click starts another activity, so the test reads the next started intent instead of
        // building that screen.
        Intent next = harness.nextStartedActivity(10_000);
        assertEquals(BlockingSeasonRenewalActivity.class.getName(), next.getComponent().getClassName());
    }
}
