/*
 * Robolectric tests for the alert routing list. Each test seeds a coach with a team, signs in
 * through the splash and builds the screen. It then calls names repeatedly; each call forces a
 * measure and layout of the list at a fixed size, so the RecyclerView creates its rows, and then
 * reads each row's name. One test adds a player role and expects both the team row and the player
 * row. The other turns a row's switch off and checks that a full rebind keeps it off.
 */
package com.gc.androidbats.userhome.ui.account.alerts.teamplayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Alert routing: each row names its team or player. */
@RunWith(RobolectricTestRunner.class)
public class TeamsPlayersActivityTest {
    /**
     * Each test instance gets its own harness, started before and stopped after the test.
     */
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
    public void rowsShowTeamAndPlayerNames() throws Exception {
        StreamSeed seed = new StreamSeed(harness, "coach@example.com", "secret123");
        String teamId = seed.team("Hawks");
        // The player id is the team id with -1 appended, and the test expects its row to be named
        // HawksPlayer No1 beside the Hawks row.
        harness.server.addPlayerRole("coach@example.com", teamId, teamId + "-1", "PAR", "active");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(UserHomeActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        TeamsPlayersActivity activity = Robolectric.buildActivity(TeamsPlayersActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.rv_teams_players);
        // Polled because rows appear only after the server replies; each call lays the list out
        // again, so rows that arrived since the last poll are created and read.
        assertTrue(harness.waitFor(() -> names(list).contains("Hawks") && names(list).contains("HawksPlayer No1"), 15_000));
    }

    @Test
    public void switchedOffRowStaysOffWhenShownAgain() throws Exception {
        StreamSeed seed = new StreamSeed(harness, "coach@example.com", "secret123");
        seed.team("Hawks");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(UserHomeActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        TeamsPlayersActivity activity = Robolectric.buildActivity(TeamsPlayersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_teams_players);
        assertTrue(harness.waitFor(() -> names(list).contains("Hawks"), 15_000));
        // Child 0 is the Hawks row, the only entity seeded for this account.
        SwitchCompat alerts = list.getChildAt(0).findViewById(R.id.switch_alert_entity);
        assertTrue(alerts.isChecked());
        alerts.setChecked(false);
        // Gives the switch change half a second of idle time before the rebind, so any work the
        // change started can run.
        harness.idle(500);
        // Forces every row to rebind from the adapter. The names call right after lays the list
        // out, so the rebind happens before the switch is read again.
        list.getAdapter().notifyDataSetChanged();
        names(list);
        assertFalse(((SwitchCompat) list.getChildAt(0).findViewById(R.id.switch_alert_entity)).isChecked());
    }

    private static List<String> names(ViewGroup list) {
        // Without a measure and layout, the RecyclerView has no child rows to read; the fixed 1080
        // by 1920 size gives it room for the seeded rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must contain tv_alert_entity_name; a row without it makes findViewById
            // return null, and the call then fails.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_alert_entity_name)).getText().toString());
        }
        return names;
    }
}
