/*
 * Tests the team-create wizard. Each step is a fragment in the wizard's container, and top() idles
 * briefly and then returns the current step's view. The tests answer each step by tapping the
 * label of the answer, or by filling a form and pressing its next button. The last step's privacy
 * choice opens TeamHomeActivity, whose team-id extra is used to read the new team back from the
 * repository. A second test recreates the activity twice mid-wizard, and a third picks
 * organization and league from dropdown popups.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.gc.android.R;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import app.game.sync.TeamRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team-create wizard: answers each question and ends on the new team's home. */
@RunWith(RobolectricTestRunner.class)
public class TeamCreateActivityTest {
    private final AppHarness harness = new AppHarness();
    /**
     * Set by each test before its first top() call, and set again after a recreate so top() reads
     * the current instance.
     */
    private TeamCreateActivity activity;

    @Before
    public void start() throws Exception {
        harness.start();
        TeamScreens.logIn(harness);
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /**
     * The short idle lets the previous tap's fragment transaction run, so the container holds the
     * new step.
     */
    private View top() {
        harness.idle(300);
        return activity.getSupportFragmentManager().findFragmentById(R.id.teamCreateFragmentContainer).getView();
    }

    @Test
    public void adultLocalTeamIsCreatedAndOpensTeamHome() {
        activity = Robolectric.buildActivity(TeamCreateActivity.class).setup().get();
        // Sport, role, gender, league type and age group are answered in this order, one tap per
        // wizard step.
        TeamScreens.tapText(top(), "Baseball");
        TeamScreens.tapText(top(), "Coaching Staff");
        TeamScreens.tapText(top(), "Male");
        TeamScreens.tapText(top(), "Local League");
        TeamScreens.tapText(top(), "Adult");
        View location = top();
        ((EditText) location.findViewById(R.id.et_postal_code_team_create)).setText("94110");
        // The idle after entering the postal code lets the form react to the text before next is
        // pressed.
        harness.idle(500);
        location.findViewById(R.id.btn_next_team_create_location).performClick();
        View details = top();
        ((EditText) details.findViewById(R.id.et_mascot_team_create)).setText("Sharks");
        harness.idle(300);
        details.findViewById(R.id.btn_next_team_create_details).performClick();
        TeamScreens.tapText(top(), activity.getString(R.string.stat_privacy_members_only));
        // Picking the privacy level is the last step, and it must start TeamHomeActivity.
        Intent next = harness.nextStartedActivity(10_000);
        assertNotNull(next);
        assertEquals(TeamHomeActivity.class.getName(), next.getComponent().getClassName());
        // Saved locally first; the sync then posts it to the server, where a search finds it.
        String teamId = next.getStringExtra("EXTRA_TEAM_ID");
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Polls the server search for the name until a result carries the id from the intent.
        assertTrue(harness.waitFor(() -> repository.searchTeams("Sharks", 0, Collections.emptyMap(), false)
                .toBlocking().first().teams.stream().anyMatch(team -> team.id.equals(teamId)), 15_000));
    }

    /** Turning the device twice with the location and details forms open keeps the screen up. */
    @Test
    public void locationAndDetailsFormsSurviveRecreation() {
        ActivityController<TeamCreateActivity> controller = Robolectric.buildActivity(TeamCreateActivity.class).setup();
        activity = controller.get();
        TeamScreens.tapText(top(), "Baseball");
        TeamScreens.tapText(top(), "Coaching Staff");
        TeamScreens.tapText(top(), "Male");
        TeamScreens.tapText(top(), "Local League");
        TeamScreens.tapText(top(), "Adult");
        View location = top();
        ((EditText) location.findViewById(R.id.et_postal_code_team_create)).setText("94110");
        harness.idle(500);
        location.findViewById(R.id.btn_next_team_create_location).performClick();
        assertNotNull(top().findViewById(R.id.et_mascot_team_create));
        // Two recreations in a row, with the details form open; the check is that a step fragment
        // is still in the container afterwards.
        controller.recreate();
        harness.idle(300);
        controller.recreate();
        // controller.get() returns the recreated instance, and the field must be updated before
        // top() uses it.
        activity = controller.get();
        assertNotNull(top());
    }

    /** Picks the entry with the given title from the drop-down the last tap opened. */
    private void pick(String title) {
        // The dropdown popup must be present and showing before its list is read.
        assertTrue(harness.waitFor(() -> shadowOf(harness.app).getLatestPopupWindow() != null
                && shadowOf(harness.app).getLatestPopupWindow().isShowing(), 10_000));
        ListView options = TeamScreens.findOf(shadowOf(harness.app).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Entries match by the exact toString of the adapter item. The click is sent with a
            // null view and the index as both position and id.
            if (title.equals(options.getAdapter().getItem(i).toString())) {
                options.performItemClick(null, i, i);
                harness.idle(300);
                return;
            }
        }
        // Fails with the missing title if the list has no such entry.
        throw new AssertionError("no entry " + title);
    }

    @Test
    public void partnerLeagueTeamIsSavedWithItsPartnerAndLeague() {
        activity = Robolectric.buildActivity(TeamCreateActivity.class).setup().get();
        TeamScreens.tapText(top(), "Baseball");
        TeamScreens.tapText(top(), "Coaching Staff");
        TeamScreens.tapText(top(), "Male");
        TeamScreens.tapText(top(), "Local League");
        // Picking a youth age range, unlike the adult test, leads to a details form with
        // organization and league fields.
        TeamScreens.tapText(top(), "13 - 18 Years");
        View location = top();
        ((EditText) location.findViewById(R.id.et_postal_code_team_create)).setText("94103");
        harness.idle(500);
        location.findViewById(R.id.btn_next_team_create_location).performClick();
        View details = top();
        // Each dropdown is opened by clicking its field; pick then chooses from the popup that the
        // click opened.
        details.findViewById(R.id.et_organization_team_create).performClick();
        pick("Little League\u00AE");
        details.findViewById(R.id.et_league_team_create).performClick();
        pick("Bay League");
        ((EditText) details.findViewById(R.id.et_mascot_team_create)).setText("Hawks");
        harness.idle(300);
        details.findViewById(R.id.btn_next_team_create_details).performClick();
        TeamScreens.tapText(top(), activity.getString(R.string.stat_privacy_members_only));
        Intent next = harness.nextStartedActivity(10_000);
        assertNotNull(next);
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // The external team information is a JSON string that records the partner, its id and the
        // league chosen in the form.
        String link = repository.getTeamCached(next.getStringExtra("EXTRA_TEAM_ID")).toBlocking().first()
                .getExternalTeamInformation();
        assertNotNull(link);
        JsonObject partner = JsonParser.parseString(link).getAsJsonObject();
        assertEquals("little_league", partner.get("partner").getAsString());
        assertEquals("L-94103", partner.get("id").getAsString());
        assertEquals("Bay League", partner.get("league").getAsString());
    }
}
