/*
 * A Robolectric test for team search. After logging in and creating a team, it waits until the
 * repository's own search finds that team on the server. It then types the name into the search
 * screen and submits it as an IME search action. Finally it checks the result summary and taps the
 * first row, which must open team home with that team's id.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.game.sync.TeamRepository;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Team search against the server: a query lists the matching teams and a tap opens team home. */
@RunWith(RobolectricTestRunner.class)
public class TeamSearchActivityTest {
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
        TeamScreens.logIn(harness);
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void searchCountsItsOneHitAndOpensItsHome() {
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        // The team reaches the server with the next sync.
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Polling the repository first keeps the UI search from running before the server can
        // return the team; offset 0 with no filters asks for the first page.
        assertTrue(harness.waitFor(() -> repository.searchTeams("Sharks", 0, Collections.emptyMap(), false)
                .toBlocking().first().totalCount > 0, 15_000));
        TeamSearchActivity activity = Robolectric.buildActivity(TeamSearchActivity.class).setup().get();
        EditText query = activity.findViewById(R.id.search_text);
        // The result list is found by type, as the only RecyclerView in the window.
        RecyclerView results = TeamScreens.findOf(activity.getWindow().getDecorView(), RecyclerView.class);
        query.setText("Sharks");
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key, which is
        // what submits the query.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(harness.waitFor(() -> results.getAdapter().getItemCount() > 0, 10_000));
        // The summary counts the server's hits, not the offset of the next page.
        assertTrue(TeamScreens.find(activity.getWindow().getDecorView(),
                "1 " + activity.getString(R.string.teams_matched_search)) != null);
        // Lays the list out on a phone-sized screen so its rows exist to tap.
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 800);
        // The first laid-out row is the single hit, and tapping it must start team home.
        results.getChildAt(0).performClick();
        Intent next = harness.nextStartedActivity(10_000);
        assertEquals(TeamHomeActivity.class.getName(), next.getComponent().getClassName());
        // EXTRA_TEAM_ID must carry the created team's id, which ties the tapped row to that team.
        assertEquals(teamId, next.getStringExtra("EXTRA_TEAM_ID"));
    }
}
