/*
 * Opens GameSettingsActivity for a team made through the team screens and checks how the screen
 * reads and writes that team. One test picks a value from the innings dropdown and waits for the
 * cached team to change and for a second team save request. The other seeds pitch limits and turns
 * the pitch count alert flag off, then checks that opening the screen leaves those limits
 * unchanged. ServerRequests records HTTP calls so saves can be counted, and teardown stops it
 * before the harness.
 */
package com.gc.androidbats.shared.ui.settings;

import android.content.Intent;
import android.widget.ListView;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.TextInputDropdownView;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.util.featuretags.FeatureFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team's default game settings. */
@RunWith(RobolectricTestRunner.class)
public class GameSettingsActivityTest {
    private final AppHarness harness = new AppHarness();
    /**
     * Recording starts when the test object is built, before setup, so the save made by creating
     * the team is counted too.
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
    public void pickingInningsPerGameSavesTheTeam() throws Exception {
        TeamScreens.restoreSession(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        // The first save comes from creating the team; the check at the end needs more than one.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/team/save") > 0, 30_000));
        GameSettingsActivity activity = Robolectric.buildActivity(GameSettingsActivity.class,
                new Intent(harness.app, GameSettingsActivity.class).putExtra("EXTRA_TEAM_ID", teamId)).setup().get();
        TextInputDropdownView<?> innings = activity.findViewById(R.id.et_innings_per_game);
        // Waits until the field is filled from the team before the dropdown is opened.
        assertTrue(harness.waitFor(() -> innings.getEditText().length() > 0, 30_000));
        // The field says what it sets.
        assertEquals("Innings per game", String.valueOf(innings.getHint()));
        innings.getEditText().performClick();
        assertTrue(harness.waitFor(() -> shadowOf(harness.app).getLatestPopupWindow() != null, 30_000));
        ListView options = TeamScreens.findOf(shadowOf(harness.app).getLatestPopupWindow().getContentView(), ListView.class);
        // Index 1: the subtraction assumes the list starts at 5 innings, so 6 - 5 gives the row
        // for 6, which the check below expects.
        int six = 6 - 5;
        options.performItemClick(options.getAdapter().getView(six, null, options), six, six);

        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Passes only when the cached team shows 6 innings and a save beyond the one from creating
        // the team was posted.
        assertTrue(harness.waitFor(() -> Integer.valueOf(6).equals(repository.getTeamCached(teamId).take(1).toBlocking().first().getInningsPerGame())
                && requests.count("POST", "/team/save") > 1, 30_000));
    }

    @Test
    public void openingWithPitchCountAlertsOffKeepsTheTeamsPitchLimits() throws Exception {
        TeamScreens.restoreSession(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Blocks until the save stream completes, so the limits 75 and 85 are stored before the
        // screen opens.
        repository.saveTeamWithListener(teamId, team -> {
            team.setPitchLimit1(75);
            team.setPitchLimit2(85);
        }).toBlocking().lastOrDefault(null);
        // Set before the activity is built, so the screen opens with the alert flag already off.
        FeatureFlags.setValue("pitchCountAlert", false, false);
        FeatureFlags.fetchRemoteConfig();
        GameSettingsActivity activity = Robolectric.buildActivity(GameSettingsActivity.class,
                new Intent(harness.app, GameSettingsActivity.class).putExtra("EXTRA_TEAM_ID", teamId)).setup().get();
        TextInputDropdownView<?> innings = activity.findViewById(R.id.et_innings_per_game);
        assertTrue(harness.waitFor(() -> innings.getEditText().length() > 0, 30_000));
        // Gives any save the screen might start 2 seconds to run before the limits are read.
        harness.idle(2_000);

        assertEquals(Integer.valueOf(75), repository.getTeamCached(teamId).take(1).toBlocking().first().getPitchLimit1());
        assertEquals(Integer.valueOf(85), repository.getTeamCached(teamId).take(1).toBlocking().first().getPitchLimit2());
    }
}
