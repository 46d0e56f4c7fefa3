/*
 * Tests the invitee list of a team event. In setup a team is seeded and restored through the
 * splash, and the test waits until the repository holds the team. RSVPs are then switched on and a
 * practice is saved, and setup waits until the server received that practice as a calendar event.
 * The test opens EventInviteesActivity for the players group and reads answer counts from visible
 * text. It then switches tabs and records an admin's "going" answer for one invitee. Finally it
 * checks both the POST to the RSVP endpoint and the recounted totals.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.game.sync.ProcessIdentity;
import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Who is invited to an event, by answer, and the admin's answer for an invitee. */
@RunWith(RobolectricTestRunner.class)
public class EventInviteesActivityTest {
    private final AppHarness harness = new AppHarness();
    private ServerRequests requests;
    private String teamId;
    private String practiceId;

    @Before
    public void start() throws Exception {
        harness.start();
        // Recording starts before any seeding, so requests from setup are counted too; the PUT for
        // the practice is one of them.
        requests = ServerRequests.record();
        teamId = new StreamSeed(harness, "coach@example.com", "secret123").team("Sharks");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(15_000));
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // Errors are turned into null and an empty result gives null as well, so the poll just
        // repeats until the cached team appears, without throwing.
        assertTrue(harness.waitFor(() -> repository.getTeamCached(teamId).onErrorReturn(e -> null)
                .toBlocking().firstOrDefault(null) != null, 15_000));
        // RSVPs switched on in the team's settings, and a practice for tomorrow on the schedule.
        Team team = repository.getTeamCached(teamId).toBlocking().first();
        team.setRSVPsEnabled(true);
        repository.saveTeam(team).toBlocking().lastOrDefault(null);
        // The same id later names the practice in the calendar PUT and in the RSVP POST path.
        practiceId = ProcessIdentity.getIdentity();
        repository.savePractice(new Practice(practiceId, Practice.Status.ACTIVE, teamId,
                System.currentTimeMillis() + 86_400_000L, 90L, null, null, "Bring helmets", Collections.emptyList()))
                .toBlocking().lastOrDefault(null);
        // The activity is opened only after the event reached the server; the invitee list is read
        // for that event.
        assertTrue(harness.waitFor(() -> requests.count("PUT", "calendar/events/" + practiceId) > 0, 15_000));
    }

    @After
    public void stop() throws Exception {
        requests.stop();
        harness.stop();
    }

    /**
     * Matches only a TextView that is currently shown and whose text contains the given text. A
     * label in a hidden tab or view therefore doesn't count.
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
    public void listsPlayersAndPostsAnAdminsGoing() {
        // A bare Activity serves only as the context for createIntent.
        EventInviteesActivity activity = Robolectric.buildActivity(EventInviteesActivity.class,
                EventInviteesActivity.Companion.createIntent(Robolectric.setupActivity(android.app.Activity.class), teamId, practiceId,
                        EventInviteesContract.Group.GroupPlayers.INSTANCE)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(harness.waitFor(() -> shows(root, "9 no answer"), 15_000));
        // Tab index 2 is selected, and its list must show the invitee whose answer gets edited.
        TeamScreens.findOf(root, TabLayout.class).getTabAt(2).select();
        assertTrue(harness.waitFor(() -> shows(root, "No1"), 15_000));
        TeamScreens.tapText(root, activity.getString(R.string.edit_rsvp));
        activity.findViewById(R.id.community_member_going).performClick();
        // Exactly one POST is expected, so a repeated send of the answer fails the test.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/rsvp/" + practiceId + "/response") == 1, 15_000));
        // One answer moves one invitee, so the counts must read "1 going" and "8 no answer"
        // instead of "9 no answer".
        assertTrue(harness.waitFor(() -> shows(root, "1 going") && shows(root, "8 no answer"), 15_000));
    }
}
