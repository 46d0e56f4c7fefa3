/*
 * Drives the away team's lineup tab inside a practice scoring session under Robolectric. start
 * launches practice scoring and waits for the LineupFragment whose list contains Reynolds. Each
 * test reads list rows through rows, which forces a layout first. Actions on the tab start other
 * screens: opened takes the next intent the scoring activity started, checks its class and builds
 * that screen. The test then waits for the lineup to show the change.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.AddToLineupActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupPlaceholdersActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SKAddEditPlayerActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-game lineup tab of the away team in practice scorekeeping: batting order, bench players, placeholders. */
@RunWith(RobolectricTestRunner.class)
public class LineupFragmentTest {
    private final AppHarness harness = new AppHarness();
    private ScorekeepingActivity scoring;
    /**
     * The away team's LineupFragment, assigned inside start's wait condition.
     */
    private LineupFragment away;

    @Before
    public void start() throws Exception {
        scoring = PracticeScoring.start(harness);
        // More than one lineup fragment can exist, so the away tab is picked by its content. The
        // assignment inside the condition stores each attempt, and the wait gives up after 15 s.
        assertTrue(harness.waitFor(() -> (away = awayTab()) != null, 15_000));
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private LineupFragment awayTab() {
        for (Fragment f : scoring.getSupportFragmentManager().getFragments()) {
            if (f instanceof LineupFragment && f.getView() != null && String.join("|", rows(f.getView().findViewById(R.id.rv_current_lineup))).contains("Reynolds")) {
                return (LineupFragment) f;
            }
        }
        return null;
    }

    private static List<String> rows(RecyclerView list) {
        // Without an explicit measure and layout the list has no child views in the test. The
        // 20,000 px height lets every row of these lists be bound at once, so getChildCount counts
        // all rows rather than a screenful.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20_000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_player_description)).getText().toString());
        }
        return rows;
    }

    private List<String> lineup() {
        return rows(away.getView().findViewById(R.id.rv_current_lineup));
    }

    /** Builds the screen the lineup tab started. */
    private <T extends Activity> T opened(Class<T> type) {
        // If nothing was started, intent is null and the next line throws, failing the test.
        Intent intent = shadowOf(scoring).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void lineupTabListsTheBattingOrder() {
        List<String> lineup = lineup();
        // Nine starters numbered from 1; only the first and last names are checked.
        assertEquals(lineup.toString(), 9, lineup.size());
        assertTrue(lineup.get(0), lineup.get(0).startsWith("1. ") && lineup.get(0).contains("Reynolds"));
        assertTrue(lineup.get(8), lineup.get(8).startsWith("9. ") && lineup.get(8).contains("Santos"));
    }

    @Test
    public void benchPlayersJoinTheEndOfTheBattingOrder() {
        away.getView().findViewById(R.id.fab_add_from_bench).performClick();
        AddToLineupActivity add = opened(AddToLineupActivity.class);
        RecyclerView bench = add.findViewById(R.id.rv_add_to_lineup);
        // Both bench rows must be bound before clicking; each match is the row's view.
        assertTrue(harness.waitFor(() -> rowsNamed(bench, "Ashton", "Roberts").size() == 2, 15_000));
        for (View row : rowsNamed(bench, "Ashton", "Roberts")) {
            row.performClick();
        }
        add.findViewById(R.id.btn_done_add_to_lineup).performClick();
        assertTrue(add.isFinishing());

        String[] seen = new String[1];
        // seen keeps the last lineup text read, so a failure message shows it. Either player may
        // take spot 10, because the order they join in is not asserted.
        boolean added = harness.waitFor(() -> (seen[0] = lineup().toString()).contains("10. Ashton") || seen[0].contains("10. Roberts"), 30_000);
        // 11 rows is the nine starters plus the two bench players.
        assertTrue(seen[0], added && lineup().size() == 11);
    }

    @Test
    public void nineLineupPlaceholdersAddNineBatters() {
        away.getView().findViewById(R.id.fab_add_placeholders).performClick();
        LineupPlaceholdersActivity placeholders = opened(LineupPlaceholdersActivity.class);
        RecyclerView counts = placeholders.findViewById(R.id.rv_lineup_placeholders);
        counts.measure(0, 0);
        counts.layout(0, 0, 1080, 20_000);
        assertTrue(counts.getChildCount() >= 9);
        // Child 8 is the ninth option in the list of counts.
        counts.getChildAt(8).performClick();
        assertTrue(harness.waitFor(placeholders::isFinishing, 15_000));
        assertEquals(10, shadowOf(placeholders).getResultCode());

        // Nine starters plus nine placeholders gives 18 rows.
        assertTrue(harness.waitFor(() -> lineup().size() == 18, 15_000));
    }

    @Test
    public void editingAPlayerFromItsCardOffersNoDeleteWhileScoring() {
        // Called for its layout side effect, so that child 0, the first batter, exists to click.
        lineup();
        ((RecyclerView) away.getView().findViewById(R.id.rv_current_lineup)).getChildAt(0).performClick();
        PlayerCardActivity card = opened(PlayerCardActivity.class);
        card.findViewById(R.id.btn_player_card_edit).performClick();
        // The editor is started by the card, so its intent is read from the card's shadow, not the
        // scoring activity's.
        Intent edit = shadowOf(card).getNextStartedActivity();
        assertEquals(SKAddEditPlayerActivity.class.getName(), edit.getComponent().getClassName());
        SKAddEditPlayerActivity editor = Robolectric.buildActivity(SKAddEditPlayerActivity.class, edit).setup().get();
        assertTrue(harness.waitFor(() -> editor.getPresenter() != null, 15_000));
        // Gives the editor 300 ms more after its presenter exists before the delete control's
        // visibility is read.
        harness.idle(300);
        assertEquals(View.GONE, editor.findViewById(R.id.tv_add_another_delete).getVisibility());
    }

    /**
     * Rows are matched by bench name with contains. A row matching two of the names is added once
     * per name, so callers that count rows rely on the names not overlapping.
     */
    private static List<View> rowsNamed(RecyclerView list, String... names) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20_000);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = String.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.tv_bench_player_name)).getText());
            for (String name : names) {
                if (text.contains(name)) {
                    found.add(list.getChildAt(i));
                }
            }
        }
        return found;
    }
}
