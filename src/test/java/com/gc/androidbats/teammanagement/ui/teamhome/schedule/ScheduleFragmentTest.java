/*
 * Checks the team home's schedule and stats tabs against data seeded on the server. One test seeds
 * a coach, two teams and a game, runs the splash screen, opens team home and waits for the
 * schedule fragment to list the opponent. The other seeds a final game, waits for its score and a
 * player's season stats to sync, and then opens the last tab, Stats, to find 1.000 in the table.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.google.android.material.tabs.TabLayout;

import com.gc.androidbats.shared.ui.stattable.StatValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.game.sync.TeamRepository;
import app.holder.StatTableSource;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The schedule tab. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {
    /**
     * Started in start() and stopped in stop(), so each test gets its own seeded server.
     */
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /**
     * Depth-first search for a shown TextView containing the text as a substring; it returns true
     * on the first match and false if none is found.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void listsGameSavedOnTheServer() throws Exception {
        StreamSeed seed = new StreamSeed(harness, "coach@example.com", "secret123");
        String teamId = seed.team("Sharks");
        // The opponent is a second team seeded by the same coach.
        seed.game(teamId, seed.team("Comets"), null, "2024-05-01T17:00:00.000Z");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits for the splash screen to move on, so the session exists before team home opens.
        assertNotNull(harness.nextStartedActivity(10_000));
        Intent intent = TeamHomeActivity.newIntent(harness.app, teamId, "Sharks", true);
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class, intent).setup().get();
        TabLayout tabLayout = activity.findViewById(R.id.tabs_team_home);
        // Tabs arrive asynchronously; index 1 is only selected once more than one tab exists.
        assertTrue(harness.waitFor(() -> tabLayout.getTabCount() > 1, 10_000));
        tabLayout.getTabAt(1).select();
        // Only the schedule's own list counts (the feed may show the same game).
        assertTrue(harness.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ScheduleFragment && f.getView() != null && shows(f.getView(), "Comets")), 15_000));
    }

    @Test
    public void finishedGameShowsItsScoreAndBattingLines() throws Exception {
        // Element 1 of the seeded ids is the away team's id.
        String awayId = new StreamSeed(harness, "coach@example.com", "secret123").finalGameOfTwoDoubles()[1];
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(30_000));

        // Two doubles: the away team leads 1-0 on the schedule.
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Each poll reads one snapshot of the game details; the account holds the score once
        // synced.
        assertTrue(harness.waitFor(() -> repository.getGameDetails(awayId).take(1).toBlocking().first().stream()
                .anyMatch(g -> g.account != null && g.account.awayScore == 1 && g.account.homeScore == 0), 30_000));
        // Each batter is 1 for 1 with a double, in the player's and the team's season stats.
        StatTableSource player = repository.getPlayerStats(awayId, awayId + "-1").toBlocking().first();
        // The player's doubles total must be exactly 1.0, with delta 0.
        assertEquals(1.0, player.getStatTotal("2B", StatValues.StatCategory.OFFENSE), 0);
        Intent intent = TeamHomeActivity.newIntent(harness.app, awayId, "Owls", true);
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class, intent).setup().get();
        TabLayout tabLayout = activity.findViewById(R.id.tabs_team_home);
        // The Stats tab is the last one, and the test waits until it is present.
        assertTrue(harness.waitFor(() -> tabLayout.getTabCount() > 0
                && "Stats".contentEquals(tabLayout.getTabAt(tabLayout.getTabCount() - 1).getText()), 30_000));
        tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
        assertTrue(harness.waitFor(() -> {
            View table = activity.findViewById(R.id.responsive_stat_scroll_view);
            // One hit in one at-bat formats as 1.000 in the table.
            return table != null && shows(table, "1.000");
        }, 30_000));
    }
}
