/*
 * Exercises the team tab of team home and the member model behind it. Each test starts the harness
 * and a recorder of server requests, and teardown stops the recorder before the harness. The UI
 * tests restore a session, create a team and wait for its save to reach the server. Only then do
 * they open team home and select the tab tagged team, so server-side counts and seeded rows refer
 * to a team the server already holds. The last test builds a TeamMembers value directly, without
 * any screen.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import android.app.Activity;
import android.content.Intent;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.repository.models.basic.UserAssociationRequest;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersActivity;
import com.gc.androidbats.shared.ui.selectusers.TokenInputView;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.google.android.material.tabs.TabLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import app.game.sync.ProcessIdentity;
import app.game.sync.TeamRepository;
import app.team.membership.TeamMembers;
import app.resources.ResourceIds;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team tab: the team's admins, players and fans, and the join requests an admin answers. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
    private final AppHarness harness = new AppHarness();
    /**
     * Counts requests by method and path; tests poll count() through waitFor instead of checking
     * once, because the requests go out while the test keeps running.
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

    private TeamHomeActivity openTeamTab(String teamId) {
        Intent intent = TeamHomeActivity.newIntent(harness.app, teamId, "Sharks", true);
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs_team_home);
        // The count check runs first, so getTabAt(3) is never asked for while fewer than four tabs
        // exist; the tag, not the title, picks out the team tab at index 3.
        assertTrue(harness.waitFor(() -> tabs.getTabCount() > 3 && "team".equals(tabs.getTabAt(3).getTag()), 30_000));
        tabs.getTabAt(3).select();
        return activity;
    }

    /** The team tab left open fetches the team's members a few times, not again on each save of them. */
    @Test
    public void openTeamTabFetchesMembersBoundedTimes() throws Exception {
        TeamScreens.restoreSession(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        // Waiting for the team save means the later fetches are for a team the server already
        // holds.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/team/save") > 0, 30_000));
        openTeamTab(teamId);
        // The same members path is read with GET here and written with POST in the add-admin test.
        String members = "/v2/team/" + teamId + "/users";
        // At least one fetch must happen first, or the bound below could pass with nothing fetched
        // at all.
        assertTrue(harness.waitFor(() -> requests.count("GET", members) > 0, 30_000));
        // Fails as soon as the fetches pile up; passes when they stay few for the whole wait.
        assertFalse(harness.waitFor(() -> requests.count("GET", members) > 4, 15_000));
    }

    @Test
    public void adminAddsAnAdminByEmailThroughSelectUsers() throws Exception {
        TeamScreens.restoreSession(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        assertTrue(harness.waitFor(() -> requests.count("POST", "/team/save") > 0, 30_000));
        TeamHomeActivity activity = openTeamTab(teamId);
        // The Admins heading appears once the member list has loaded; tapping it picks that group
        // before the add button is pressed.
        assertTrue(harness.waitFor(() -> TeamScreens.find(activity.findViewById(R.id.community_list), "Admins") != null, 30_000));
        TeamScreens.tapText(activity.findViewById(R.id.community_list), "Admins");
        harness.idle(300);
        activity.findViewById(R.id.community_add_button).performClick();
        // Robolectric records started intents without launching them, so the picker is built by
        // hand from this intent below.
        Intent select = harness.nextStartedActivity(30_000);
        assertEquals(SelectUsersActivity.class.getName(), select.getComponent().getClassName());

        SelectUsersActivity selectUsers = Robolectric.buildActivity(SelectUsersActivity.class, select).setup().get();
        // The team's members are listed without the RSVP choices the shared row layout also holds.
        assertTrue(harness.waitFor(() -> TeamScreens.find(selectUsers.findViewById(ResourceIds.users_list), "Going") != null, 30_000));
        assertFalse(TeamScreens.find(selectUsers.findViewById(ResourceIds.users_list), "Going").isShown());
        ((TokenInputView) selectUsers.findViewById(ResourceIds.search_view)).setText("second.coach@example.com");
        harness.idle(500);
        selectUsers.findViewById(ResourceIds.finish_button).performClick();
        assertTrue(selectUsers.isFinishing());
        // Hands the picker's result back to team home as if the picker had returned, since nothing
        // routes it automatically here.
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, shadowOf(selectUsers).getResultIntent());
        // The added admin goes out as a POST on the members path, and the list then shows the new
        // address.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/v2/team/" + teamId + "/users") > 0, 30_000));
        assertTrue(harness.waitFor(() -> TeamScreens.find(activity.findViewById(R.id.community_list), "second.coach@example.com") != null, 30_000));
    }

    @Test
    public void adminConfirmsAJoinRequestAndTheListReloads() throws Exception {
        TeamScreens.restoreSession(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        Player player = new Player(ProcessIdentity.getIdentity(), teamId, "7");
        player.setFirstName("Jo");
        // The player is stored locally under a fresh process identity; its id later forms the role
        // path the confirm is sent on.
        repository.savePlayer(player).toBlocking().lastOrDefault(null);
        // Both saves must reach the server before a role can be seeded there on this player.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/player/save") > 0
                && requests.count("POST", "/team/save") > 0, 30_000));
        harness.server.seedUser("parent@example.com", "secret123", "Pat", "Parent");
        // Seeds a pending role for the new user on this player, which the team tab must show as a
        // join request with a confirm button.
        harness.server.addPlayerRole("parent@example.com", teamId, player.getId(), "PAR", "pending");

        TeamHomeActivity activity = openTeamTab(teamId);
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.community_request_confirm) != null, 30_000));
        assertTrue(TeamScreens.find(activity.findViewById(R.id.community_list), "parent@example.com") != null);

        activity.findViewById(R.id.community_request_confirm).performClick();
        // The confirm is kept on the device and sent with the next refresh: the admin pulls the list down.
        SwipeRefreshLayout swipe = activity.findViewById(ResourceIds.community_swipe_refresh);
        // SwipeRefreshLayout offers no getter for its listener and no swipe is simulated, so the
        // registered listener is read from the private mListener field and called directly; if the
        // library renames that field, this line throws.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The confirm reaches the server as a PUT on the player's role path, after which the
        // reloaded list no longer holds the request.
        assertTrue(harness.waitFor(() -> requests.count("PUT", "/roles/" + player.getId()) > 0, 30_000));
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.community_request_confirm) == null, 30_000));
    }

    /** One email added as family of two players is one pending member linked to both. */
    @Test
    public void oneEmailAddedAsFamilyOfTwoPlayersIsOnePendingMember() {
        Player first = new Player("p1", "t1", "7");
        Player second = new Player("p2", "t1", "8");
        TeamMembers members = new TeamMembers(new User("u1", "coach@example.com", "Coach", "One", null), true,
                Collections.emptyList(), new HashSet<>(Arrays.asList(first, second)), Arrays.asList(
                        new UserAssociationRequest(UserAssociationRequest.Type.ADD_FAMILY_FROM_EMAIL, "pat@example.com", "p1"),
                        new UserAssociationRequest(UserAssociationRequest.Type.ADD_FAMILY_FROM_EMAIL, "pat@example.com", "p2")));
        // The member id is derived from the email, so both requests with the same address resolve
        // to this one user.
        String pat = UserAssociationRequest.Companion.makeEmailUserId("pat@example.com");
        assertEquals("pat@example.com", members.getUser(pat).getEmail());
        // List equality checks both the players and their order, p1 then p2, as the requests give
        // them.
        assertEquals(Arrays.asList("p1", "p2"), members.getActiveFamilyPlayerIds(pat));
    }
}
