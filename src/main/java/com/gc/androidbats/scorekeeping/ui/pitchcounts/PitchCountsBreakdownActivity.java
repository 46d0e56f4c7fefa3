/*
 * Lists pitch counts inning by inning for the team passed in by PitchCountsActivity. onCreate
 * reads the team id, player id and player name extras, titles the toolbar with the name and
 * attaches an empty adapter. After the session launches and the accessor is injected, stopUiHelper
 * builds rows for the first 12 innings, drops those with no pitches and hands the sorted list to
 * the adapter.
 */
package com.gc.androidbats.scorekeeping.ui.pitchcounts;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;
import com.gc.sabertooth.baseball.models.state.stats.TeamInningStats;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import rx.Observable;

public class PitchCountsBreakdownActivity extends ScorekeepingBaseActivity {
    /**
     * Read once in onCreate and used by stopUiHelper to pick this team's entry from each inning's
     * stats.
     */
    private String teamId;

    PitchCountsBreakdownActivity.InningAdapter adapter;
    RecyclerView recyclerView;
    Toolbar toolbar;

    ScorekeepingUpdateAccessor accessor;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitch_counts_breakdown);
        ButterKnife.bind(this);

        teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");

        final String playerId =
            getIntent().getStringExtra("EXTRA_PLAYER_ID");
        final String playerName =
            getIntent().getStringExtra("EXTRA_PLAYER_NAME");

        // Both calls use views bound above. The adapter must exist before onSessionLaunched calls
        // stopUiHelper, whose subscriber calls adapter.setItems.
        showReloginDialog(playerName);
        dismissReloginDialog();

        showProgressIfNotReady();
    }

    @Override protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component,
        ScorekeepingActivity.LaunchReason reason) {
        // Stats load only after inject has filled accessor; with a null component the list stays
        // empty.
        if (component != null) {
            component.inject(this);

            stopUiHelper();
        }
    }

    private void dismissReloginDialog() {
        adapter = new PitchCountsBreakdownActivity.InningAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The title comes from the EXTRA_PLAYER_NAME extra, and the back arrow finishes the activity.
     */
    private void showReloginDialog(String playerName) {
        toolbar.setTitle(playerName);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * The filter drops innings with no pitches, which also keeps InningAdapter from dividing by
     * zero. toSortedList emits one list only after the upstream completes, so the adapter gets its
     * items once, in ascending inning order. Errors go to Timber and leave the list empty.
     */
    private void stopUiHelper() {
        // Pairs each of the first 12 innings with its stats and lists the innings with pitches, in order.
        Observable<Integer> innings = Observable.range(0, 12);
        // Innings are numbered 0 through 11, and each index is zipped with an emission from
        // getInningStats. The team's defensive pitch count is read for teamId, and strikes are
        // passed as 0.
        Observable.zip(innings, innings.flatMap(accessor.lastUpdate().getStateAccessor()::getInningStats),
            (inning, stats) -> new InningRow(inning, ((TeamInningStats) stats.get(teamId)).defense.pitches, 0))
            .filter(row -> row.pitches > 0)
            .toSortedList((first, second) -> Integer.compare(first.inning, second.inning))
            .subscribe(adapter::setItems, timber.log.Timber::e);
    }

    /**
     * Immutable row for one inning; stopUiHelper always builds it with 0 strikes.
     */
    private static class InningRow {
        public final int inning;
        public final int pitches;
        public final int strikes;

        InningRow(int inning, int pitches, int strikes) {
            this.inning = inning;
            this.pitches = pitches;
            this.strikes = strikes;
        }
    }

    private static class InningAdapter extends GenericAdapter<PitchCountsBreakdownActivity.InningRow> {


        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            PitchCountsBreakdownActivity.InningRow row = getItem(position);
            // row.inning is the index emitted by Observable.range, formatted as stored.
            holder.setTextFormatted(R.string.inning_number, row.inning);

            // Integer division truncates: 7 strikes in 20 pitches gives 35. pitches is never 0
            // here, because stopUiHelper filters those rows out.
            int pct = (row.strikes * 100) / row.pitches;
            holder.setAccessoryFormatted(R.string.pitch_counts_detail, row.pitches, row.strikes, pct);
        }
    }

}
