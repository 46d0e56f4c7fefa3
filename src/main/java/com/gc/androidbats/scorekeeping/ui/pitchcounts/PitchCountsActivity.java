/*
 * Shows pitch counts for both teams in the game being scored and opens a breakdown for one
 * pitcher. onCreate binds the views and sets up the toolbar. When the session launches,
 * onSessionLaunched injects the accessor, sets whether the Pitch Smart button is visible, builds
 * one adapter per team, then subscribes to the game stats. Each stats emission rebuilds the home
 * and away pitcher rows from the team rosters and switches each side between its list and its
 * empty-state text. Tapping a row opens PitchCountsBreakdownActivity, and the Pitch Smart button
 * opens PitchSmartActivity.
 */
package com.gc.androidbats.scorekeeping.ui.pitchcounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.util.DefaultValues;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PitchCountsActivity extends ScorekeepingBaseActivity {
    /**
     * Filled by injection in onSessionLaunched; every method here that calls lastUpdate() runs
     * only after component.inject(this).
     */
    ScorekeepingUpdateAccessor accessor;

    /**
     * One adapter per team, both null until dismissReloginDialog creates them.
     */
    PitchCountsActivity.PlayerAdapter homeTeamAdapter;
    TextView homeTeamName;
    TextView homeTeamEmptyState;
    RecyclerView homeTeamRecyclerView;

    PitchCountsActivity.PlayerAdapter awayTeamAdapter;
    TextView awayTeamName;
    TextView awayTeamEmptyState;
    RecyclerView awayTeamRecyclerView;

    Button viewPitchSmartGuide;
    Toolbar toolbar;

    /**
     * Kept so onDestroy can stop stats updates; null before stopUiHelper runs and after onDestroy.
     */
    Subscription statsSubscription;

    /**
     * ButterKnife.bind must come before dismissProgressDialog, which uses the bound toolbar. The
     * accessor is not injected yet, so loading stats waits for onSessionLaunched.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitch_counts);
        ButterKnife.bind(this);

        dismissProgressDialog();
        showProgressIfNotReady();
    }

    @Override protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    /**
     * Unsubscribing stops onNext from touching this activity's views once it is destroyed; the
     * null check covers a session that never launched.
     */
    @Override protected void onDestroy() {
        if (statsSubscription != null) {
            statsSubscription.unsubscribe();
            statsSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * Wired as the Pitch Smart button's click handler in PitchCountsActivity_ViewBinding.
     */
    protected void showPitchSmart() {
        startActivity(new Intent(this, PitchSmartActivity.class));
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component,
        ScorekeepingActivity.LaunchReason reason) {
        // The order matters: inject fills accessor, dismissReloginDialog creates both adapters,
        // and only then does stopUiHelper subscribe, because its onNext calls setItems on those
        // adapters.
        if (component != null) {
            component.inject(this);

            showProgress(getString(R.string.please_wait));

            observeManager();
            dismissReloginDialog();
            stopUiHelper();
        }
    }

    /**
     * Gives the toolbar a white back arrow whose navigation click finishes the activity; the views
     * must already be bound.
     */
    private void dismissProgressDialog() {
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setTitle(R.string.pitch_counts);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void observeManager() {
        // The Pitch Smart guide is offered only for baseball; for any other sport the button is
        // GONE, so it takes no layout space.
        Sport sport = accessor.lastUpdate().getHomeTeam().getSport();
        viewPitchSmartGuide.setVisibility(sport == Sport.BASEBALL ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets each team's header name and attaches a new adapter whose row clicks go to
     * showBreakdown; home and away are set up the same way.
     */
    private void dismissReloginDialog() {
        homeTeamName.setText(accessor.lastUpdate().getHomeTeam().getName());
        homeTeamAdapter = new PitchCountsActivity.PlayerAdapter();
        homeTeamAdapter.onPlayerClickListener = this::showBreakdown;
        homeTeamRecyclerView.setAdapter(homeTeamAdapter);
        homeTeamRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        awayTeamName.setText(accessor.lastUpdate().getAwayTeam().getName());
        awayTeamAdapter = new PitchCountsActivity.PlayerAdapter();
        awayTeamAdapter.onPlayerClickListener = this::showBreakdown;
        awayTeamRecyclerView.setAdapter(awayTeamAdapter);
        awayTeamRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /** Opens the pitcher's pitches inning by inning. */
    private void showBreakdown(UIPlayer player) {
        // The extra keys must match the strings PitchCountsBreakdownActivity reads in onCreate,
        // where the name becomes the toolbar title.
        startActivity(new Intent(this, PitchCountsBreakdownActivity.class).putExtra("EXTRA_TEAM_ID", player.teamId)
            .putExtra("EXTRA_PLAYER_ID", player.id).putExtra("EXTRA_PLAYER_NAME", player.firstDotLastCommaNumber()));
    }

    /**
     * Pitching stats are looked up in the DEFENSE category for one player on one team; callers
     * treat a null result as a missing stat.
     */
    private static Double getStatValue(SabertoothStats stats, String statCode, String playerId, String teamId) {
        return stats.getPlayerStat(statCode, SabertoothStats.StatCategory.DEFENSE, playerId, teamId);
    }

    /**
     * Walks the team's roster in roster order and keeps only players with a pitch count ("#P"),
     * adding total strikes ("TS") and strike fraction ("S%") for each. A player whose count is
     * null or 0 is skipped, so players who never pitched don't appear, and an empty result shows
     * the empty state.
     */
    private List<PitchCountsActivity.PlayerRow> buildPlayerRows(SabertoothStats stats, String teamId) {
        List<PitchCountsActivity.PlayerRow> result = new ArrayList<>();

        for (UIPlayer player : accessor.lastUpdate().getPlayerReadStore().getRoster(teamId)) {
            Double totalPitches = getStatValue(stats, "#P", player.id, teamId);
            // The null test must come first, because comparing a null Double with 0 unboxes it and
            // throws a NullPointerException.
            if (totalPitches == null || totalPitches == 0) {
                continue;
            }

            final Double totalStrikes = getStatValue(stats, "TS", player.id, teamId);
            final Double strikePercentage = getStatValue(stats, "S%", player.id, teamId);

            result.add(new PitchCountsActivity.PlayerRow(player, totalPitches, totalStrikes, strikePercentage));
        }

        return result;
    }

    /**
     * observeOn delivers results on the main thread, so onNext can change the views directly.
     */
    private void stopUiHelper() {
        // Fills both teams' pitcher lists from the game stats, or shows the empty state.
        statsSubscription = accessor.lastUpdate().getStateAccessor().getStats().observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<SabertoothStats>() {
                @Override public void onCompleted() {
                }

                @Override public void onError(Throwable e) {
                    // Errors are only logged; each list keeps whatever it last showed.
                    timber.log.Timber.e(e);
                }

                // Runs for every stats emission, so both lists are rebuilt from scratch each time,
                // and the progress shown in onSessionLaunched is dismissed after each emission.
                @Override public void onNext(SabertoothStats stats) {
                    List<PitchCountsActivity.PlayerRow> homeRows =
                        buildPlayerRows(stats, accessor.lastUpdate().getHomeTeam().getId());

                    // With no pitchers the list is hidden and its adapter keeps its old items; a
                    // later non-empty emission replaces them and shows the list again.
                    if (homeRows.size() == 0) {
                        homeTeamEmptyState.setVisibility(View.VISIBLE);
                        homeTeamRecyclerView.setVisibility(View.GONE);
                    }
                    else {
                        homeTeamEmptyState.setVisibility(View.GONE);
                        homeTeamRecyclerView.setVisibility(View.VISIBLE);

                        homeTeamAdapter.setItems(homeRows);
                    }

                    List<PitchCountsActivity.PlayerRow> awayRows =
                        buildPlayerRows(stats, accessor.lastUpdate().getAwayTeam().getId());

                    // The away side is decided on its own, so one team can show its empty state
                    // while the other lists pitchers.
                    if (awayRows.size() == 0) {
                        awayTeamEmptyState.setVisibility(View.VISIBLE);
                        awayTeamRecyclerView.setVisibility(View.GONE);
                    }
                    else {
                        awayTeamEmptyState.setVisibility(View.GONE);
                        awayTeamRecyclerView.setVisibility(View.VISIBLE);

                        awayTeamAdapter.setItems(awayRows);
                    }

                    dismissProgress();
                }
            });
    }

    /**
     * Binds PlayerRow items to the shared ItemViewHolder; the activity assigns the click listener
     * after construction.
     */
    private static class PlayerAdapter extends GenericAdapter<PitchCountsActivity.PlayerRow> {
        private PitchCountsActivity.PlayerAdapter.PlayerClickListener onPlayerClickListener;

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            final PitchCountsActivity.PlayerRow row = getItem(position);

            holder.setText(row.player.firstDotLastCommaNumber());
            // Fills R.string.pitch_counts_detail with three ints in this order: pitches, strikes,
            // strike percent.
            holder.setDetailFormatted(R.string.pitch_counts_detail, row.pitchCount,
                row.totalStrikes, row.strikePercent);

            // Rows become clickable only when a listener has been set.
            if (onPlayerClickListener != null) {
                holder.setItemClickListener(view -> onPlayerClickListener.onPlayerClick(row.player));
            }
        }

        interface PlayerClickListener {
            /**
             * Called when the user clicks on a player.
             * @param player the player who was clicked.
             */
            void onPlayerClick(UIPlayer player);
        }
    }

    /**
     * Holds one pitcher's display values, converted to ints at construction so binding does no
     * conversion.
     */
    private static class PlayerRow {
        final UIPlayer player;
        final int pitchCount;
        final int totalStrikes;
        final int strikePercent;

        /**
         * The percent cast truncates: an S% of 0.625 gives 62.5, stored as 62.
         */
        PlayerRow(UIPlayer player, Double pitchCount, Double totalStrikes, Double strikePercent) {
            this.player = player;
            // pitchCount is never null here, because buildPlayerRows skips null counts; intValue
            // truncates, so 54.0 gives 54.
            this.pitchCount = pitchCount.intValue();
            this.totalStrikes = DefaultValues.orDefault(totalStrikes, 0);
            // The stat is a fraction; shown as a whole percentage.
            this.strikePercent = (int) (DefaultValues.orDefault(strikePercent, 0.0) * 100);
        }
    }

}
