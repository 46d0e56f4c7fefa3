/*
 * Drives the manage-player screen for a new player on a freshly created team and checks what the
 * repository holds afterwards. Both tests build the screen from ManagePlayerIntents with a null
 * third argument, fill the form, press a button and read watchTeamPlayers. One expects the save
 * button to close the screen. The other expects the secondary button to store the player and leave
 * a cleared form open.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster;

import android.widget.EditText;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerActivity;
import com.gc.androidbats.teammanagement.ui.TeamScreens;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Managing a roster player (the manage-player screen). */
@RunWith(RobolectricTestRunner.class)
public class ManagePlayerActivityTest {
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
    public void newPlayerIsSavedOnTheRoster() {
        TeamScreens.logIn(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        ManagePlayerActivity activity = Robolectric.buildActivity(ManagePlayerActivity.class,
                new ManagePlayerActivity.ManagePlayerIntents().createIntent(harness.app, teamId, null)).setup().get();
        // Pending work runs before the fields are filled, and again before the save is tapped.
        harness.idle(300);
        ((EditText) activity.findViewById(R.id.manage_player_first_name)).setText("Jo");
        ((EditText) activity.findViewById(R.id.manage_player_last_name)).setText("Smith");
        ((EditText) activity.findViewById(R.id.manage_player_number)).setText("7");
        harness.idle(300);
        activity.findViewById(R.id.manage_player_save).performClick();
        // Finishing signals that the save went through; the roster is read only after it.
        assertTrue(harness.waitFor(activity::isFinishing, 5_000));
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // first() takes the roster as it stands now, which must hold just this player with the
        // typed first name and number.
        List<Player> players = repository.watchTeamPlayers(teamId).toBlocking().first();
        assertEquals(1, players.size());
        assertEquals("Jo", players.get(0).getFirstName());
        assertEquals("7", players.get(0).getJerseyNumber());
    }

    @Test
    public void saveAndAddAnotherKeepsABlankFormOpen() {
        TeamScreens.logIn(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        ManagePlayerActivity activity = Robolectric.buildActivity(ManagePlayerActivity.class,
                new ManagePlayerActivity.ManagePlayerIntents().createIntent(harness.app, teamId, null)).setup().get();
        harness.idle(300);
        EditText firstName = activity.findViewById(R.id.manage_player_first_name);
        firstName.setText("Jo");
        harness.idle(300);
        // Only a first name is filled, which is enough for this button to store the player.
        activity.findViewById(R.id.manage_player_secondary).performClick();
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Polled because the player is stored while the screen stays open.
        assertTrue(harness.waitFor(() -> repository.watchTeamPlayers(teamId).toBlocking().first().size() == 1, 5_000));
        harness.idle(300);
        assertFalse(activity.isFinishing());
        // An empty field shows the form was reset for the next player while the screen stayed
        // open.
        assertEquals("", firstName.getText().toString());
    }
}
