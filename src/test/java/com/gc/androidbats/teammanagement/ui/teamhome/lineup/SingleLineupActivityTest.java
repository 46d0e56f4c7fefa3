/*
 * Tests the single-lineup editor with a logged-in harness and a team named Sharks. players()
 * stores players through the repository. newLineupOf then opens a new lineup, starts the roster
 * picker and feeds back the picked ids in order as its result. Each test reads the saved lineup
 * from watchLineups or inspects the batting list, laying it out by hand where needed. The drag
 * test also watches team save requests so the lineup has reached the server before the drag
 * begins.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.teammanagement.ui.TeamScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.game.sync.ProcessIdentity;
import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing one lineup. */
@RunWith(RobolectricTestRunner.class)
public class SingleLineupActivityTest {
    private final AppHarness harness = new AppHarness();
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

    @Test
    public void playersAddedToNewLineupAreSavedInBattingOrder() {
        TeamScreens.logIn(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // ids follow the numbers given: ids[0] is player 7 and ids[1] is player 12.
        List<String> ids = players(repository, teamId, "7", "12");
        // The roster picker returns 12 then 7.
        newLineupOf(teamId, Arrays.asList(ids.get(1), ids.get(0)));
        // Polled until exactly one lineup is stored, so the reads below see the one this test
        // created.
        assertTrue(harness.waitFor(() -> repository.watchLineups(teamId).toBlocking().first().size() == 1, 5_000));
        Lineup lineup = repository.watchLineups(teamId).toBlocking().first().get(0);
        assertEquals("Game day", lineup.getName());
        // The stored order must match the pick order, 12 before 7, not the order in which the
        // players were saved.
        assertEquals(Arrays.asList(ids.get(1), ids.get(0)), lineup.getBatterPlayerIds());
    }

    @Test
    public void positionPickerNamesPositionsAsTheLineupShowsThem() {
        TeamScreens.logIn(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        SingleLineupActivity activity = newLineupOf(teamId, players(repository, teamId, "7"));
        RecyclerView batters = activity.findViewById(R.id.rv_lineup);
        assertTrue(harness.waitFor(() -> {
            // measure(0, 0) passes unspecified sizes and layout gives a 320 by 480 frame, so the
            // list lays out rows and a view holder exists to be found.
            batters.measure(0, 0);
            batters.layout(0, 0, 320, 480);
            return batters.findViewHolderForAdapterPosition(0) != null;
        }, 5_000));
        batters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_set_position).performClick();
        assertTrue(harness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 15_000));
        // Only the first entry's text is compared, against the label the lineup rows themselves
        // use.
        assertEquals("P", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0).toString());
    }

    /** E10: dragging the first batter by the row's handle below the third saves the new order. */
    @Test
    public void draggingABatterByTheHandleSavesTheNewOrder() {
        TeamScreens.logIn(harness);
        String teamId = TeamScreens.createTeam(harness, "Sharks");
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        List<String> ids = players(repository, teamId, "7", "12", "21", "33");
        assertTrue(harness.waitFor(() -> requests.count("POST", "/team/save") > 0, 30_000));
        // Baseline taken after the players' saves have gone out, so the wait below needs one more
        // save, caused by the new lineup.
        int saves = requests.count("POST", "/team/save");
        SingleLineupActivity activity = newLineupOf(teamId, ids);
        // As before a person's drag, the new lineup has reached the server and its answer the store.
        assertTrue(harness.waitFor(() -> requests.count("POST", "/team/save") > saves, 30_000));
        harness.idle(1000);
        assertTrue(harness.waitFor(() -> repository.watchLineups(teamId).toBlocking().first().size() == 1, 5_000));
        RecyclerView batters = activity.findViewById(R.id.rv_lineup);
        // A holder at position 3 means all four batters are bound, so every row the drag crosses
        // is in the list.
        assertTrue(harness.waitFor(() -> batters.findViewHolderForAdapterPosition(3) != null, 5_000));
        View row = batters.findViewHolderForAdapterPosition(0).itemView;
        View handle = row.findViewById(R.id.group_drag_reorder_handle);
        // x is half a handle's width from the list's left edge; y is the handle's vertical centre
        // in list coordinates, the row's top plus the handle's top within the row.
        float x = handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // Every event reuses this down time, so the list treats them as one gesture.
        long down = SystemClock.uptimeMillis();
        batters.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down in steps until the row's bottom passes the third row's, letting the list lay out each
        // swap as the finger moves.
        for (int step = 1; step <= 9; step++) {
            // Nine steps of a quarter row move the finger 2.25 row heights: with rows h tall, the
            // dragged row's bottom goes from h to 3.25h, past the third row's bottom at 3h.
            y += row.getHeight() / 4f;
            batters.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            harness.idle(50);
        }
        batters.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The first batter lands after the third, so by number the order becomes 12, 21, 7, 33.
        List<String> moved = Arrays.asList(ids.get(1), ids.get(2), ids.get(0), ids.get(3));
        // Polled because the drop is saved while the test keeps running; each poll reads the
        // current first lineup afresh.
        assertTrue(harness.waitFor(() -> moved.equals(repository.watchLineups(teamId).toBlocking().first().get(0).getBatterPlayerIds()), 15_000));
    }

    /** Saves players with these numbers to the team; their ids, in the same order. */
    private static List<String> players(TeamRepository repository, String teamId, String... numbers) {
        List<String> ids = new ArrayList<>();
        for (String number : numbers) {
            // Each player gets a fresh process identity as its id, and the save is awaited so the
            // next step finds it stored.
            Player player = new Player(ProcessIdentity.getIdentity(), teamId, number);
            repository.savePlayer(player).toBlocking().lastOrDefault(null);
            ids.add(player.getId());
        }
        return ids;
    }

    /** Opens a new lineup and picks these players, in this order, from the roster picker. */
    private SingleLineupActivity newLineupOf(String teamId, List<String> picked) {
        // The lineup is named Game day, the name the first test reads back.
        Intent intent = SingleLineupActivity.newIntent(harness.app, teamId, -1, "Game day");
        SingleLineupActivity activity = Robolectric.buildActivity(SingleLineupActivity.class, intent).setup().get();
        harness.idle(500);
        // Calling the handler directly starts the roster picker; its intent is checked and then
        // answered without launching it.
        activity.onAddToLineupClicked();
        Intent pick = harness.nextStartedActivity(5_000);
        assertEquals(AddToLineupActivity.class.getName(), pick.getComponent().getClassName());
        // The ids go back as an ArrayList under RETURN_EXTRA_TO_ADD, in the order given, as the
        // picker's result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("RETURN_EXTRA_TO_ADD", new ArrayList<>(picked)));
        return activity;
    }
}
