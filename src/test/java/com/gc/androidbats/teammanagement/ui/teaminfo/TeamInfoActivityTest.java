/*
 * A Robolectric test that flipping the RSVP switch on the team info screen changes the cached team
 * and sends another team save. The switch is the only SwitchCompat found in the window. Its state
 * before the tap is compared with the cached team afterwards, so the test holds whichever way the
 * setting starts.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.gc.androidbats.teammanagement.ui.TeamScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertTrue;

/** The team's RSVP setting. */
@RunWith(RobolectricTestRunner.class)
public class TeamInfoActivityTest {
    private final AppHarness harness = new AppHarness();
    /**
     * Recording starts at construction, before start(), so the save sent by team creation is
     * counted as well.
     */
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

    @Test
    public void turningRsvpsOnSavesTheTeam() throws Exception {
        TeamScreens.restoreSession(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        // The first save shows the new team reached the server; after the tap the count must rise
        // above one.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/team/save") > 0, 30_000));
        TeamInfoActivity activity = Robolectric.buildActivity(TeamInfoActivity.class,
                new Intent(harness.app, TeamInfoActivity.class).putExtra("EXTRA_TEAM_ID", teamId)).setup().get();
        SwitchCompat rsvps = TeamScreens.findOf(activity.getWindow().getDecorView(), SwitchCompat.class);
        // The switch is read only once it is enabled, so before reflects the loaded setting rather
        // than the layout default.
        assertTrue(harness.waitFor(rsvps::isEnabled, 30_000));
        boolean before = rsvps.isChecked();
        rsvps.performClick();

        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // take(1) reads only the first cached emission on each poll, so toBlocking().first()
        // returns at once instead of waiting.
        assertTrue(harness.waitFor(() -> repository.getTeamCached(teamId).take(1).toBlocking().first().isRSVPsEnabled() != before
                && requests.count("POST", "/team/save") > 1, 30_000));
    }
}
