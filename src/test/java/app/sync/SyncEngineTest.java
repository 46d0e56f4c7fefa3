/*
 * Checks end to end that saves made through the signed-in session's repository are uploaded and
 * acknowledged. Each test signs in through the screens, saves a user role and a team, and then
 * polls the local store. A non-null change timestamp marks a record as pending upload; once it is
 * cleared and a sync timestamp is set, the server has acknowledged it. Before each test the
 * harness's server is started and given the account, and it is stopped afterwards.
 */
package app.sync;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.network.models.responses.GCPlayer;
import com.gc.androidbats.repository.datastore.SaveMode;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.UserRole;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

import app.di3.AppComponent;
import app.game.sync.TeamRepository;
import app.util.SignIn;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sync loop started with the user's session posts local changes and records the server's ack. */
@RunWith(RobolectricTestRunner.class)
public class SyncEngineTest {
    /**
     * Owns the app and its server for one test; JUnit builds a new instance of the class for each
     * test.
     */
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
        // Sign-in needs this account to exist on the server.
        harness.server.seedUser("coach@example.com", "secret123");
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void locallyCreatedTeamAndPlayerArePostedAndAcknowledged() {
        AppComponent session = SignIn.as(harness, "coach@example.com", "secret123");
        TeamRepository repository = session.getAppConfig();
        TeamDataSource store = session.getDataStore();
        String teamId = UUID.randomUUID().toString();
        Team team = new Team(teamId, "Sharks", "Sharks", Team.Status.ACTIVE, Sport.BASEBALL, "Spring 2024");
        // lastOrDefault(null) blocks until the save completes and does not fail if the save emits
        // nothing.
        repository.saveUserRole(new UserRole(teamId, UserRole.Role.ADMIN, true, UserRole.Type.TEAM)).toBlocking().lastOrDefault(null);
        repository.saveTeam(team).toBlocking().lastOrDefault(null);
        // Right after a local save the team is pending: its change timestamp is set.
        assertTrue(store.getTeam(teamId).toBlocking().first().getChangeTimestamp() != null);

        // Polls for up to 15 s for the upload loop to clear the change timestamp.
        assertTrue(harness.waitFor(() -> store.getTeam(teamId).toBlocking().first().getChangeTimestamp() == null, 15_000));
        assertTrue(store.getTeam(teamId).toBlocking().first().getSyncTimestamp() != null);

        String playerId = UUID.randomUUID().toString();
        // The player is saved only after the team is acknowledged, so its upload is a second,
        // separate round.
        repository.savePlayer(new Player(playerId, teamId, "12")).toBlocking().lastOrDefault(null);
        // A new player marks the team changed too, so the team goes out again with its roster.
        assertTrue(harness.waitFor(() -> store.getPlayer(playerId).toBlocking().first().getChangeTimestamp() == null
                && store.getTeam(teamId).toBlocking().first().getChangeTimestamp() == null, 15_000));
        // What the server stored comes back through the app's own read.
        GCPlayer posted = repository.getTeamRoster(teamId).toBlocking().first().get(0);
        // The roster holds only this player, so index 0 is that player; its id and number survive
        // the round trip.
        assertEquals(playerId, posted.getId());
        assertEquals("12", posted.getNumber());
    }

    @Test
    public void practiceIsPostedBesideAPendingTournamentGame() {
        AppComponent session = SignIn.as(harness, "coach@example.com", "secret123");
        TeamRepository repository = session.getAppConfig();
        TeamDataSource store = session.getDataStore();
        String teamId = UUID.randomUUID().toString();
        repository.saveUserRole(new UserRole(teamId, UserRole.Role.ADMIN, true, UserRole.Type.TEAM)).toBlocking().lastOrDefault(null);
        repository.saveTeam(new Team(teamId, "Sharks", "Sharks", Team.Status.ACTIVE, Sport.BASEBALL, "Spring 2024")).toBlocking().lastOrDefault(null);
        // The team is acknowledged first, so the final wait concerns only the practice.
        assertTrue(harness.waitFor(() -> store.getTeam(teamId).toBlocking().first().getChangeTimestamp() == null, 15_000));

        // A tournament game goes out with its tournament, not with the team.
        Game game = new Game();
        game.setId(UUID.randomUUID().toString());
        game.setStatus(Game.Status.ACTIVE);
        game.setHomeTeamId(teamId);
        game.setTournamentId(UUID.randomUUID().toString());
        game.setStartDate(Calendar.getInstance());
        // Saved straight into the store with SaveMode.LOCAL, not through the repository; the test
        // never waits on the game itself.
        store.saveGame(game, SaveMode.LOCAL).toBlocking().lastOrDefault(null);
        String practiceId = UUID.randomUUID().toString();
        repository.savePractice(new Practice(practiceId, Practice.Status.ACTIVE, teamId, System.currentTimeMillis(), 60L,
                "Field 1", null, "Bring bats", Collections.emptyList())).toBlocking().lastOrDefault(null);
        // Passes once the practice is acknowledged, whatever becomes of the tournament game.
        assertTrue(harness.waitFor(() -> store.getPractice(practiceId).toBlocking().first().getChangeTimestamp() == null, 15_000));
    }
}
