/*
 * Checks that a team refresh pulls server-side changes into the local store. The test signs in,
 * saves a team and waits for its upload, then adds an announcement on the server. It then asks the
 * repository's helper for a refresh and polls the store. A ServerRequests recorder is attached
 * before each test and detached before the harness stops, so the test can confirm which requests
 * the refresh sent.
 */
package app.team.refresh;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;
import com.gc.androidbats.repository.models.basic.UserRole;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

import app.di3.AppComponent;
import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import app.util.SignIn;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Opening a team refreshes it: what changed on the server lands in the local store. */
@RunWith(RobolectricTestRunner.class)
public class TeamRefreshServiceTest {
    private final AppHarness harness = new AppHarness();
    /**
     * Attached in start() and removed in stop(); until then it keeps every logged line.
     */
    private ServerRequests requests;

    @Before
    public void start() throws Exception {
        harness.start();
        harness.server.seedUser("coach@example.com", "secret123");
        requests = ServerRequests.record();
    }

    @After
    public void stop() throws Exception {
        requests.stop();
        harness.stop();
    }

    @Test
    public void teamRefreshStoresServerChanges() {
        AppComponent session = SignIn.as(harness, "coach@example.com", "secret123");
        TeamRepository repository = session.getAppConfig();
        TeamDataSource store = session.getDataStore();
        String teamId = UUID.randomUUID().toString();
        repository.saveUserRole(new UserRole(teamId, UserRole.Role.ADMIN, true, UserRole.Type.TEAM)).toBlocking().lastOrDefault(null);
        repository.saveTeam(new Team(teamId, "Sharks", "Sharks", Team.Status.ACTIVE, Sport.BASEBALL, "Spring 2024"))
                .toBlocking().lastOrDefault(null);
        // The announcement is added only after the team has reached the server.
        assertTrue(harness.waitFor(() -> store.getTeam(teamId).toBlocking().first().getChangeTimestamp() == null, 15_000));

        // Changed on the server since the last read; teams/changed tells the refresh which parts to fetch.
        harness.server.addAnnouncement(teamId, "coach@example.com", "Practice moved", "Now at six");

        // Only requests a refresh; the work runs in the background, so the store is polled next.
        repository.getHelper().requestTeamRefresh(teamId);
        // Allows up to 10 s for the announcement to reach the local store.
        assertTrue(harness.waitFor(() -> !store.getAnnouncements(teamId).toBlocking().first().isEmpty(), 10_000));
        List<TeamAnnouncement> news = store.getAnnouncements(teamId).toBlocking().first();
        // The only announcement is the one just added, so it is at index 0.
        assertEquals("Practice moved", news.get(0).getTitle());
        // The parts are fetched side by side, so the schedule request may follow the news.
        assertTrue(harness.waitFor(() -> requests.count("GET", "schedule/" + teamId) > 0, 10_000));
    }
}
