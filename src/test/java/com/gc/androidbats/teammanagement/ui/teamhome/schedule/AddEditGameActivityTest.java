package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.app.Activity;
import android.content.Intent;

import com.gc.androidbats.teammanagement.ui.TeamScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.sync.TeamRepository;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding events to the schedule. */
@RunWith(RobolectricTestRunner.class)
public class AddEditGameActivityTest {
    private final AppHarness harness = new AppHarness();
    private String teamId;

    @Before
    public void start() throws Exception {
        harness.start();
        TeamScreens.logIn(harness);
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
        AddEditGameActivity activity = Robolectric.buildActivity(AddEditGameActivity.class, intent).setup().get();
        harness.idle(500);
        TeamScreens.tapText(activity.getWindow().getDecorView(), activity.getString(com.gc.android.R.string.save));
        assertTrue(harness.waitFor(activity::isFinishing, 5_000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        assertEquals(1, repository.watchPractices(teamId).toBlocking().first().size());
    }
}
