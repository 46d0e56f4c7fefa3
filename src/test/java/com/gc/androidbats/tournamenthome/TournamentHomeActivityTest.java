package com.gc.androidbats.tournamenthome;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent.UserRole;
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

/** Tournament home: the tournament's games from the server, one schedule tab per day. */
@RunWith(RobolectricTestRunner.class)
public class TournamentHomeActivityTest {
    private final AppHarness harness = new AppHarness();
    private StreamSeed seed;
    private String tournamentId;

    @Before
    public void start() throws Exception {
        harness.start();
        seed = new StreamSeed(harness, "director@example.com", "secret123");
        tournamentId = harness.server.addTournament("Spring Classic", "BASEB", seed.email);
        String hawks = seed.team("Hawks");
        String owls = seed.team("Owls");
        String bats = seed.team("Bats");
        seed.game(hawks, owls, tournamentId, "2024-05-01T17:00:00.000Z");
        seed.game(owls, bats, tournamentId, "2024-05-01T20:00:00.000Z");
        seed.game(bats, hawks, tournamentId, "2024-05-02T17:00:00.000Z");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(10_000));
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void opensWithOneScheduleTabPerDay() {
        TournamentHomeActivity activity = Robolectric.buildActivity(TournamentHomeActivity.class,
                TournamentHomeActivity.createIntent(harness.app, tournamentId, UserRole.Admin.INSTANCE)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tournament_home_tabs);
        assertTrue(harness.waitFor(() -> tabs.getTabCount() == 2, 15_000));
        assertEquals("Spring Classic", ((android.widget.TextView) activity.findViewById(R.id.singlefragment_title)).getText().toString());
    }
}
