/*
 * Checks that the add-player screen, opened with a team id after team home has been built, lays
 * out its fields and its save button, saves a typed player, and finishes with result code 10. The
 * harness is started, a coach is logged in and a team named Sharks is created before each test.
 * The saved player is then read back from the repository's roster.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.game.sync.TeamRepository;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a player to the roster. */
@RunWith(RobolectricTestRunner.class)
public class TMAddEditPlayerActivityTest {
    /**
     * One harness per test instance; it is started in start() and stopped in stop(), and every
     * test reads the app, the session component and the wait helpers from it.
     */
    private final AppHarness harness = new AppHarness();
    private String teamId;

    @Before
    public void start() throws Exception {
        harness.start();
        TeamScreens.logIn(harness);
        // The created team's id is the only shared state, and the test uses it for the add-player
        // intent and the roster query.
        teamId = TeamScreens.createTeam(harness, "Sharks");
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void newPlayerIsSavedToTheRoster() {
        // The screen is opened from team home (lineups), whose component it runs in.
        Robolectric.buildActivity(TeamHomeActivity.class,
                TeamHomeActivity.newIntent(harness.app, teamId, "Sharks", true)).setup();
        // What the lineup's "add player" button starts.
        Intent intent = new Intent(harness.app, TMAddEditPlayerActivity.class)
                .setAction(BaseAddEditPlayerActivity.ACTION_FULL_ENTRY)
                .putExtra(BaseAddEditPlayerActivity.EXTRA_TEAM_ID, teamId);
        // setup() runs the activity through create, start and resume, so its views exist on
        // return.
        Activity activity = Robolectric.buildActivity(TMAddEditPlayerActivity.class, intent).setup().get();
        // Gives the asynchronously bound form time to lay out before any height is measured.
        harness.idle(500);
        // F10: the divider under the toolbar leaves room for the fields.
        assertTrue(activity.findViewById(R.id.et_number_add_edit).getHeight() > 0);
        // The fields scroll above the save button, which stays on a short screen.
        View save = activity.findViewById(R.id.btn_save_and_close);
        // The save button must have a real height and end at or above its parent's bottom edge, so
        // it is not pushed off-screen by the fields.
        assertTrue(save.getHeight() > 0 && save.getBottom() <= ((View) save.getParent()).getHeight());
        ((EditText) activity.findViewById(R.id.et_first_name_add_edit)).setText("Jo");
        ((EditText) activity.findViewById(R.id.et_last_name_add_edit)).setText("Smith");
        ((EditText) activity.findViewById(R.id.et_number_add_edit)).setText("7");
        activity.findViewById(R.id.btn_save_and_close).performClick();
        // Waits up to 5 seconds for the save to complete and the activity to finish.
        assertTrue(harness.waitFor(activity::isFinishing, 5_000));
        // "Save and close" answers with result code 10 and the player.
        assertEquals(10, shadowOf(activity).getResultCode());
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Takes the first emission of the roster stream, blocking, so the count reflects what was
        // saved locally; exactly one player is expected because the team was created empty.
        List<Player> players = repository.watchRosterPlayers(teamId).toBlocking().first();
        assertEquals(1, players.size());
        assertEquals("Jo", players.get(0).getFirstName());
    }
}
