/*
 * Checks the add and edit event screen for practices and games. The tests cover saving a practice,
 * keeping a chosen location and a typed note across recreation, picking an opponent through the
 * opponent search, counting players and family in the notify section, and saving a searched
 * location with coordinates. Child screens are not launched by Robolectric, so each test takes the
 * started intent from the harness, builds the child activity itself, and feeds its result back to
 * the form with receiveResult. Results are checked against the repository and, where sync matters,
 * against recorded server requests.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationFactory;
import com.gc.androidbats.shared.ui.location.LocationCellView;
import com.gc.androidbats.shared.ui.location.SelectLocationActivity;
import com.gc.androidbats.shared.ui.widget.RxSimpleSearchView;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.google.android.material.tabs.TabLayout;

import app.game.sync.ProcessIdentity;
import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding events to the schedule. */
@RunWith(RobolectricTestRunner.class)
public class AddEditGameActivityTest {
    /**
     * Started in start() and stopped in stop(); each test gets a fresh server, app and coach.
     */
    private final AppHarness harness = new AppHarness();
    private String teamId;

    @Before
    public void start() throws Exception {
        harness.start();
        // Another coach's team on the server, to be found by the opponent search; that coach's
        // session is dropped before the test's coach logs in.
        new StreamSeed(harness, "rival@example.com", "secret123").team("Eagles");
        // commit() clears the prefs synchronously, so the later login cannot see the rival's
        // session.
        harness.app.getSharedPreferences("globalSharedPreferences_DUSTY", 0).edit().clear().commit();
        TeamScreens.logIn(harness);
        // The coach's own team; every test adds its event to this team.
        teamId = TeamScreens.createTeam(harness, "Sharks");
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void addedPracticeIsSavedOnTheSchedule() {
        // What the schedule's "add practice" button starts.
        Intent intent = new Intent(harness.app, AddEditGameActivity.class)
                .setAction("ACTION_ADD_PRACTICE").putExtra("EXTRA_TEAM_ID", teamId);
        // With no location or opponent chosen, a practice can be saved straight away.
        AddEditGameActivity activity = Robolectric.buildActivity(AddEditGameActivity.class, intent).setup().get();
        harness.idle(500);
        TeamScreens.tapText(activity.getWindow().getDecorView(), activity.getString(com.gc.android.R.string.save));
        assertTrue(harness.waitFor(activity::isFinishing, 5_000));
        // A practice save ends with RESULT_OK, unlike the player screen's code 10.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Exactly one practice is expected because the team starts with none.
        assertEquals(1, repository.watchPractices(teamId).toBlocking().first().size());
    }

    @Test
    public void newPracticeKeepsItsChosenLocationAcrossARotation() {
        Intent intent = new Intent(harness.app, AddEditGameActivity.class)
                .setAction("ACTION_ADD_PRACTICE").putExtra("EXTRA_TEAM_ID", teamId);
        // The controller is kept so the same activity can be recreated later.
        ActivityController<AddEditGameActivity> controller = Robolectric.buildActivity(AddEditGameActivity.class, intent).setup();
        AddEditGameActivity activity = controller.get();
        harness.idle(500);
        TeamScreens.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.new_location));
        // The location picker is only recorded as a started intent and never runs; its result is
        // injected instead.
        Intent pickIntent = harness.nextStartedActivity(15_000);
        // The result carries the location as JSON under geocoded_location, as the picker's result
        // would.
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().putExtra("geocoded_location",
                LocationFactory.toJson(LocationFactory.create("Wrigley Field", "Chicago, IL, USA", null))));
        // A rotation builds the screen again from its saved state.
        controller.recreate();
        // After recreate() the controller holds a new activity instance, and all later calls must
        // use it.
        AddEditGameActivity rotated = controller.get();
        harness.idle(500);
        TeamScreens.tapText(rotated.getWindow().getDecorView(), rotated.getString(R.string.save));
        assertTrue(harness.waitFor(rotated::isFinishing, 5_000));
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // The saved practice must carry the location chosen before recreation.
        assertEquals("Wrigley Field", repository.watchPractices(teamId).toBlocking().first().get(0).getGeocodedLocation().getName());
    }

    @Test
    public void newGameKeepsItsTypedNoteAcrossARotation() {
        Intent intent = new Intent(harness.app, AddEditGameActivity.class)
                .setAction("ACTION_ADD_GAME").putExtra("EXTRA_TEAM_ID", teamId);
        ActivityController<AddEditGameActivity> controller = Robolectric.buildActivity(AddEditGameActivity.class, intent).setup();
        AddEditGameActivity activity = controller.get();
        View form = activity.getWindow().getDecorView();
        // The TBD opponent label appearing shows the game form has finished loading.
        assertTrue(harness.waitFor(() -> TeamScreens.find(form, activity.getString(R.string.tbd)) != null, 15_000));
        // The note is typed into the EditText that TeamScreens.findOf returns from the form.
        TeamScreens.findOf(form, EditText.class).setText("Bring water");
        controller.recreate();
        View rotated = controller.get().getWindow().getDecorView();
        // The recreated form is polled, since the restored text may be bound asynchronously.
        assertTrue(harness.waitFor(() -> "Bring water".equals(TeamScreens.findOf(rotated, EditText.class).getText().toString()), 15_000));
    }

    /**
     * Depth-first search of a view tree for a shown TextView whose text contains the given text as
     * a substring, e.g. "1.000" matches "AVG 1.000". Views that are hidden or not text are
     * skipped, and a ViewGroup's children are searched in index order until the first match.
     * Returns false on an empty tree.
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
    public void addedGameWithSearchedOpponentIsSavedAndSynced() {
        // Recording starts here, after setup, so the team creation is not counted.
        ServerRequests requests = ServerRequests.record();
        Intent intent = new Intent(harness.app, AddEditGameActivity.class)
                .setAction("ACTION_ADD_GAME").putExtra("EXTRA_TEAM_ID", teamId);
        AddEditGameActivity activity = Robolectric.buildActivity(AddEditGameActivity.class, intent).setup().get();
        View form = activity.getWindow().getDecorView();
        assertTrue(harness.waitFor(() -> TeamScreens.find(form, activity.getString(R.string.tbd)) != null, 15_000));
        // Tapping the TBD opponent starts the opponent search.
        TeamScreens.tapText(form, activity.getString(R.string.tbd));

        // The opponent search: "Eagles" finds the other coach's team; its roster is shared.
        Intent searchIntent = harness.nextStartedActivity(15_000);
        // Built from the recorded intent, so it gets the same extras the form passed.
        OpponentSearchActivity search = Robolectric.buildActivity(OpponentSearchActivity.class, searchIntent).setup().get();
        View searchRoot = search.getWindow().getDecorView();
        RxSimpleSearchView input = search.findViewById(R.id.opponent_search_input);
        ViewGroup results = search.findViewById(R.id.opponent_search_list);
        // The list fills (TBD and earlier opponents) once the search is bound to the team.
        assertTrue(harness.waitFor(() -> results.getChildCount() > 0, 15_000));
        input.setQuery("Eagles");
        // Submits the query as the keyboard's done action would.
        RxSimpleSearchView.onEditorActionDone(input);
        assertTrue(harness.waitFor(() -> TeamScreens.find(results, "Eagles") != null, 15_000));
        TeamScreens.tapText(results, "Eagles");
        // Waits for the selected team's details to appear before the subtitle is checked.
        assertTrue(harness.waitFor(() -> shows(searchRoot, "No1"), 15_000));
        // A team without a city or state shows its season alone, with no leading separator.
        TextView subtitle = search.findViewById(R.id.rostershare_selected_team_subtitle);
        assertFalse(subtitle.getText().toString().startsWith(" - "));
        search.findViewById(R.id.rostershare_action).performClick();
        assertTrue(harness.waitFor(search::isFinishing, 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The search's own result intent is handed to the form, as the framework would on return.
        shadowOf(activity).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        assertTrue(harness.waitFor(() -> TeamScreens.find(form, "Eagles") != null, 15_000));
        TeamScreens.tapText(form, activity.getString(R.string.save));
        assertTrue(harness.waitFor(activity::isFinishing, 15_000));
        // The game, the new opponent and the shared roster reach the server.
        assertTrue(harness.waitFor(() -> requests.count("POST", "game/save") >= 1, 15_000));
        // At least 9 player saves are expected, one for each player of the shared roster.
        assertTrue(harness.waitFor(() -> requests.count("POST", "player/save") >= 9, 15_000));
        requests.stop();
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // The first game detail of the team is the only game, the one just saved.
        GameWithTeams game = repository.getGameDetails(teamId).toBlocking().first().get(0);
        // The searched team is saved as the away team.
        assertEquals("Eagles", game.awayTeam.getName());
    }

    @Test
    public void notifySectionCountsTheTeamsPlayerAndFamilyWhenOpenedFromTheSchedule() {
        ServerRequests requests = ServerRequests.record();
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        Player player = new Player(ProcessIdentity.getIdentity(), teamId, "7");
        repository.savePlayer(player).toBlocking().lastOrDefault(null);
        // Both the player and the team must be on the server before roles are added to that player
        // there.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/player/save") > 0
                && requests.count("POST", "/team/save") > 0, 30_000));
        requests.stop();
        harness.server.seedUser("kid@example.com", "secret123");
        // SELF makes the account the player and PAR a parent; each has an active role, so one
        // player and one family member are expected.
        harness.server.addPlayerRole("kid@example.com", teamId, player.getId(), "SELF", "active");
        harness.server.seedUser("parent@example.com", "secret123");
        harness.server.addPlayerRole("parent@example.com", teamId, player.getId(), "PAR", "active");

        // Team home, its schedule tab and the add-game button, as a coach goes.
        TeamHomeActivity home = Robolectric.buildActivity(TeamHomeActivity.class,
                TeamHomeActivity.newIntent(harness.app, teamId, "Sharks", true)).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs_team_home);
        // Tabs are added asynchronously; index 1 is the schedule tab once more than one exists.
        assertTrue(harness.waitFor(() -> tabs.getTabCount() > 1, 30_000));
        tabs.getTabAt(1).select();
        assertTrue(harness.waitFor(() -> home.findViewById(R.id.fab_add_either) != null
                && home.findViewById(R.id.fab_add_either).isShown(), 30_000));
        // Team home has loaded the team's members into the store, where the notify section reads them.
        assertTrue(harness.waitFor(() -> repository.getTeamCommunityUsers(teamId, false).toBlocking().first().size() > 1, 30_000));
        // The add-game button starts the form with the intent the schedule builds, which is taken
        // from the harness.
        home.findViewById(R.id.fab_add_game).performClick();
        AddEditGameActivity activity = Robolectric.buildActivity(AddEditGameActivity.class,
                harness.nextStartedActivity(10_000)).setup().get();
        harness.idle(500);
        // Turning on the notify switch shows the players and family counts.
        activity.findViewById(R.id.add_edit_event_notify_community_switch).performClick();
        TextView players = activity.findViewById(R.id.notify_community_players_count);
        TextView family = activity.findViewById(R.id.notify_community_family_count);
        // One SELF role and one PAR role give a count of 1 in each field.
        assertTrue(harness.waitFor(() -> "1".contentEquals(players.getText()) && "1".contentEquals(family.getText()), 15_000));
    }

    @Test
    public void searchedLocationIsSavedWithItsCoordinates() {
        Intent intent = new Intent(harness.app, AddEditGameActivity.class)
                .setAction("ACTION_ADD_GAME").putExtra("EXTRA_TEAM_ID", teamId);
        AddEditGameActivity activity = Robolectric.buildActivity(AddEditGameActivity.class, intent).setup().get();
        View form = activity.getWindow().getDecorView();
        assertTrue(harness.waitFor(() -> TeamScreens.find(form, activity.getString(R.string.tbd)) != null, 15_000));
        // A game is saved with an opponent; TBD is the first choice of the opponent list.
        TeamScreens.tapText(form, activity.getString(R.string.tbd));
        Intent opponentIntent = harness.nextStartedActivity(15_000);
        OpponentSearchActivity opponents = Robolectric.buildActivity(OpponentSearchActivity.class, opponentIntent).setup().get();
        ViewGroup opponentList = opponents.findViewById(R.id.opponent_search_list);
        assertTrue(harness.waitFor(() -> TeamScreens.find(opponentList, activity.getString(R.string.tbd)) != null, 15_000));
        TeamScreens.tapText(opponentList, activity.getString(R.string.tbd));
        assertTrue(harness.waitFor(opponents::isFinishing, 15_000));
        // Passes the TBD choice back to the form as the opponent.
        shadowOf(activity).receiveResult(opponentIntent, Activity.RESULT_OK, shadowOf(opponents).getResultIntent());
        TeamScreens.tapText(form, activity.getString(R.string.new_location));

        // The location search finds the city in the place data the app ships; the chosen one returns.
        Intent pickIntent = harness.nextStartedActivity(15_000);
        SelectLocationActivity pick = Robolectric.buildActivity(SelectLocationActivity.class, pickIntent).setup().get();
        RxSimpleSearchView search = pick.findViewById(R.id.search_view);
        // Unlike the opponent search, no done action is sent; the test relies on setting the query
        // alone to bring results.
        search.setQuery("Chicago");
        ViewGroup results = pick.findViewById(R.id.locations_list);
        assertTrue(harness.waitFor(() -> TeamScreens.find(results, "Chicago") != null, 15_000));
        TeamScreens.tapText(results, "Chicago");
        LocationCellView chosen = pick.findViewById(R.id.current_selected_location);
        // The chosen cell must show and its location must have coordinates before it is confirmed.
        assertTrue(harness.waitFor(() -> chosen.isShown() && chosen.getLocation().getCoords().getCoords() != null, 15_000));
        // The cell leads with the place's name; its address is the line under it.
        View title = chosen.findViewById(R.id.location_title);
        // The title is the first child of its parent.
        assertEquals(0, ((ViewGroup) title.getParent()).indexOfChild(title));
        // Tapping the chosen place's cell confirms it.
        chosen.performClick();
        assertTrue(harness.waitFor(pick::isFinishing, 15_000));
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        // The form shows the chosen place's address once the result is applied.
        assertTrue(harness.waitFor(() -> TeamScreens.find(form, "Chicago, IL, USA") != null, 15_000));
        TeamScreens.tapText(form, activity.getString(R.string.save));
        assertTrue(harness.waitFor(activity::isFinishing, 15_000));
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        Location saved = repository.getGameDetails(teamId).toBlocking().first().get(0).game.getGeocodedLocation();
        // The saved latitude must be within 1e-4 of 41.8858.
        assertEquals(41.8858, saved.getCoords().getCoords().getLat(), 1e-4);
    }
}
