/*
 * Robolectric tests for the season stats tab as a free user who is not on the team sees it. Each
 * test seeds an owner account with a team and then a second account, and runs the splash to
 * restore a session. It then opens team home for the owner's team and selects the last tab once
 * that tab reads Stats. The first test checks that the wall replaces the stat table. The second
 * follows the wall's trial button into checkout and checks that no purchase order was made and
 * that the wall stays.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.shared.ui.checkout.CheckoutActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The stats tab for a user who may not see the team's season stats. */
@RunWith(RobolectricTestRunner.class)
public class TeamSeasonStatsFragmentTest {
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void freeUserOffTheTeamSeesTheStatWall() throws Exception {
        // The owner's account creates the team, so the signed-in fan is not a member of it.
        String teamId = new StreamSeed(harness, "owner@example.com", "secret123").team("Owls");
        // The free fan's session is the one the app restores.
        new StreamSeed(harness, "fan@example.com", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash starting its next screen shows that the session has been restored.
        assertNotNull(harness.nextStartedActivity(10_000));
        Intent intent = TeamHomeActivity.newIntent(harness.app, teamId, "Owls", false);
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class, intent).setup().get();
        TabLayout tabLayout = activity.findViewById(R.id.tabs_team_home);
        // Tabs are added only after the team loads, and the last one must read Stats before it can
        // be selected.
        assertTrue(harness.waitFor(() -> tabLayout.getTabCount() > 0
                && "Stats".contentEquals(tabLayout.getTabAt(tabLayout.getTabCount() - 1).getText()), 10_000));
        tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
        assertTrue(harness.waitFor(() -> {
            View wall = activity.findViewById(R.id.team_season_stats_wall);
            return wall != null && wall.isShown();
        }, 10_000));
        // The table may never be inflated, so a missing view passes just as a hidden one does.
        View table = activity.findViewById(R.id.responsive_stat_scroll_view);
        assertTrue(table == null || !table.isShown());
    }

    @Test
    public void freeUserStartsPremiumTrialFromTheWallAndStaysUnpaid() throws Exception {
        String teamId = new StreamSeed(harness, "owner@example.com", "secret123").team("Owls");
        new StreamSeed(harness, "fan@example.com", "secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(30_000));
        Intent intent = TeamHomeActivity.newIntent(harness.app, teamId, "Owls", false);
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class, intent).setup().get();
        TabLayout tabLayout = activity.findViewById(R.id.tabs_team_home);
        assertTrue(harness.waitFor(() -> tabLayout.getTabCount() > 0
                && "Stats".contentEquals(tabLayout.getTabAt(tabLayout.getTabCount() - 1).getText()), 30_000));
        tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
        // The FREE team's wall offers the free trial (PREMIUM badge).
        String trial = activity.getString(R.string.start_premium_free_trial);
        assertTrue(harness.waitFor(() -> {
            TextView button = activity.findViewById(R.id.subscription_button);
            return button != null && button.isShown() && trial.contentEquals(button.getText());
        }, 30_000));
        // The button is looked up again because the view in the polling lambda was local to that
        // lambda.
        activity.findViewById(R.id.subscription_button).performClick();
        Intent checkout = harness.nextStartedActivity(30_000);
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // Checkout is created but nothing is bought in it; after a short idle the server must hold
        // no order for the fan, and team home must still show the wall.
        Robolectric.buildActivity(CheckoutActivity.class, checkout).setup();
        harness.idle(500);
        assertTrue(harness.server.purchaseOrders("fan@example.com").isEmpty());
        assertTrue(activity.findViewById(R.id.team_season_stats_wall).isShown());
    }
}
