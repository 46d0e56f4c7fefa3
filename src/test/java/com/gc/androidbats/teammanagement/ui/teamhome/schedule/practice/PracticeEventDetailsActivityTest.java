/*
 * Robolectric tests for the practice details screen. start() signs in a seeded coach and runs the
 * splash so a session exists. It waits until the team is in the local cache, turns on its RSVPs,
 * saves a practice locally and waits until the sync has PUT it to the server. Each test then opens
 * PracticeEventDetailsActivity with an intent from its companion and polls the views, because the
 * data arrives asynchronously. requests records server calls from start() onward and is stopped
 * before the harness.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesActivity;
import com.gc.androidbats.teammanagement.ui.TeamScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;

import app.game.sync.ProcessIdentity;
import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A practice's details. */
@RunWith(RobolectricTestRunner.class)
public class PracticeEventDetailsActivityTest {
    private final AppHarness harness = new AppHarness();
    private ServerRequests requests;
    private String teamId;
    private String practiceId;
    private StreamSeed seed;

    @Before
    public void start() throws Exception {
        harness.start();
        // Recording begins before the practice is saved, so the PUT for it can be counted at the
        // end of start().
        requests = ServerRequests.record();
        seed = new StreamSeed(harness, "coach@example.com", "secret123");
        teamId = seed.team("Sharks");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(15_000));
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // onErrorReturn turns a failed cache read into null, so an error while the session is
        // still loading counts as not ready yet instead of throwing out of waitFor.
        assertTrue(harness.waitFor(() -> repository.getTeamCached(teamId).onErrorReturn(e -> null)
                .toBlocking().firstOrDefault(null) != null, 15_000));
        // RSVPs switched on in the team's settings, and a practice added from the schedule.
        Team team = repository.getTeamCached(teamId).toBlocking().first();
        team.setRSVPsEnabled(true);
        repository.saveTeam(team).toBlocking().lastOrDefault(null);
        practiceId = ProcessIdentity.getIdentity();
        // The start time is 86_400_000 ms (24 h) after now, so the practice lies a day in the
        // future.
        Practice practice = new Practice(practiceId, Practice.Status.ACTIVE, teamId,
                System.currentTimeMillis() + 86_400_000L, 90L, null, null, "Bring helmets", Collections.emptyList());
        repository.savePractice(practice).toBlocking().lastOrDefault(null);
        // Waiting for the PUT means the server already holds the practice before any test opens
        // the details screen.
        assertTrue(harness.waitFor(() -> requests.count("PUT", "calendar/events/" + practiceId) > 0, 15_000));
    }

    @After
    public void stop() throws Exception {
        requests.stop();
        harness.stop();
    }

    @Test
    public void showsPracticeWithPlayersAwaitingAnswers() {
        PracticeEventDetailsActivity activity = Robolectric.buildActivity(PracticeEventDetailsActivity.class,
                PracticeEventDetailsActivity.Companion.createIntent(harness.app, practiceId, teamId)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The no-answer count sits inside the player attendees block, so the lookup is scoped to
        // that block rather than to the whole window.
        TextView noAnswer = activity.findViewById(R.id.event_details_player_attendees).findViewById(R.id.attendees_no_answer_count);
        // The practice's note and the count are both filled in asynchronously, hence the polling
        // for both together.
        assertTrue(harness.waitFor(() -> TeamScreens.find(root, "Bring helmets") != null
                && "9".contentEquals(noAnswer.getText()), 15_000));
    }

    /** E8/E25: a practice added on another device, opened from its notification before team home was opened. */
    @Test
    public void practiceFromItsNotificationShowsWhenItIsAndOpensItsInvitees() throws Exception {
        // The start is two days ahead at 17:30 local time, which the when line below must show in
        // 12-hour form as 5:30pm.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, 2);
        start.set(Calendar.HOUR_OF_DAY, 17);
        start.set(Calendar.MINUTE, 30);
        // The practice is added through the seed rather than the repository, so the device can
        // learn of it only from the server.
        String addedId = seed.practice(teamId, start.getTimeInMillis(), 90);
        PracticeEventDetailsActivity activity = Robolectric.buildActivity(PracticeEventDetailsActivity.class,
                PracticeEventDetailsActivity.Companion.createIntent(harness.app, addedId, teamId)).setup().get();
        View players = activity.findViewById(R.id.event_details_player_attendees);
        TextView noAnswer = players.findViewById(R.id.attendees_no_answer_count);
        TextView when = activity.findViewById(R.id.tv_practice_when);
        assertTrue(harness.waitFor(() -> "9".contentEquals(noAnswer.getText()), 15_000));
        // The rendered text doubles as the assertion message, so a mismatch shows what the screen
        // actually displayed.
        assertTrue(when.getText().toString(), when.getText().toString().contains("5:30pm"));
        assertTrue(when.getText().toString().contains("90 minutes"));
        // Tapping the player block must start the invitees screen, carrying the same event id that
        // opened this screen.
        players.performClick();
        Intent invitees = harness.nextStartedActivity(5_000);
        assertEquals(EventInviteesActivity.class.getName(), invitees.getComponent().getClassName());
        assertEquals(addedId, invitees.getStringExtra("event_id"));
    }
}
