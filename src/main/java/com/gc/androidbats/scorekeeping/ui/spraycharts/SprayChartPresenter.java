/*
 * Drives the spray-chart screen by merging two streams into per-view state. bindView subscribes to
 * the player's season stats and to live ball-in-play data for the current game. It stores each
 * result in holders that ViewUpdater reads. When both are present, the game chart is combined into
 * the season chart, so the season view includes the game in progress. View navigation flips a
 * shared flag that picks the chart to show. bindView reads teamId, playerId and update when it
 * runs, so setFilter and setUpdate must come first.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import app.util.RxExtensionsKt;

import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.model.StatsReadStore;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.spraycharts.SprayChart;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.StatTableWrapper;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public final class SprayChartPresenter implements SprayChartsBindings {

    /**
     * Collects every subscription bindView makes so they can be disposed together.
     */
    private final CompositeSubscription events;

    private String teamId;
    private String playerId;
    /**
     * Picks batting versus pitching stat tables and offense versus defense plays. It starts as
     * true.
     */
    private boolean seasonMode;
    /**
     * While this is null, bindView only wires navigation and draws the Loading state.
     */
    private ScorekeepingUpdate update;
    private final StatsReadStore statsReadStore;

    public SprayChartPresenter(StatsReadStore statsReadStore) {
        this.statsReadStore = statsReadStore;
        events = new CompositeSubscription();
        seasonMode = true;
    }

    public void setUpdate(ScorekeepingUpdate update) {
        this.update = update;
    }

    /**
     * The mode is read inside the map at each emission, not when the Observable is built. For
     * example, true yields a BATTING_SEASON_SPRAY_CHART table and false yields
     * PITCHING_SEASON_SPRAY_CHART.
     */
    private Observable<List<StatTableModel.StatColumn>> loadPlayerStats(String playerId, String teamId) {
        return statsReadStore.getPlayerStats(teamId, playerId)
                .map(stats -> new StatTableWrapper(stats,
                        seasonMode ? StatTableType.BATTING_SEASON_SPRAY_CHART : StatTableType.PITCHING_SEASON_SPRAY_CHART,
                        CollectionsKt.emptyList(), CollectionsKt.emptyList()))
                .map(StatsListExtractor.INSTANCE);
    }

    /**
     * Static accessor that lets BipDataMapper read the private mode.
     */
    public static boolean isSeasonMode(SprayChartPresenter presenter) {
        return presenter.seasonMode;
    }

    @Override
    public CompositeSubscription events() {
        return events;
    }

    public CompositeSubscription getEvents() {
        return events;
    }

    public void bindView(SprayChartsMvpView view) {
        // Each binding gets fresh holders: both charts start as Loading and the season chart is
        // shown first. Every callback below shares these holders through ViewUpdater.
        Ref.ObjectRef<SprayChartsState> seasonChartData = new Ref.ObjectRef<>();
        seasonChartData.element = SprayChartsState.Loading.INSTANCE;
        Ref.ObjectRef<SprayChartsState> gameChartData = new Ref.ObjectRef<>();
        gameChartData.element = SprayChartsState.Loading.INSTANCE;
        Ref.BooleanRef cachedSeason = new Ref.BooleanRef();
        cachedSeason.element = true;

        ViewUpdater viewUpdater = new ViewUpdater(cachedSeason, view, seasonChartData, gameChartData);

        ScorekeepingUpdate update = this.update;
        if (update != null) {
            ScorekeepingState state = update.getState();
            // Values set by setFilter win. Otherwise the batting team and current batter of the
            // scorekeeping state are used.
            String teamId = this.teamId == null ? state.battingTeamId() : this.teamId;
            String playerId = this.playerId;
            if (playerId == null) {
                playerId = state.currentBatterId();
            }

            // With no player there is no season stats request, so the season chart stays Loading.
            if (playerId != null) {
                UIPlayer player = update.getPlayerReadStore().getPlayer(playerId);
                if (player != null) {
                    view.showPlayerTitle(player);
                }
                Subscription subscription = loadPlayerStats(playerId, teamId)
                        .map(ChartDataMapper.INSTANCE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(season -> {
                            SprayChart seasonChart = season;
                            SprayChartsState game = gameChartData.element;
                            // If the game stream already produced a chart, it is folded into the
                            // season chart. If combine returns null, the season chart is kept
                            // unchanged.
                            SprayChartsState.Content gameContent = game instanceof SprayChartsState.Content
                                    ? (SprayChartsState.Content) game : null;
                            SprayChart combined;
                            if (gameContent != null && (combined = seasonChart.combine(gameContent.getData())) != null) {
                                seasonChart = combined;
                            }
                            seasonChartData.element = new SprayChartsState.Content(seasonChart);
                            viewUpdater.notifyView();
                        }, error -> {
                            // UnsupportedOperationException still shows an empty chart as content.
                            // Any other error marks the season chart Empty.
                            seasonChartData.element = error instanceof UnsupportedOperationException
                                    ? new SprayChartsState.Content(SprayChart.factory.empty())
                                    : SprayChartsState.Empty.INSTANCE;
                            viewUpdater.notifyView();
                        });
                RxExtensionsKt.disposeWith(subscription, getEvents());
            }

            var stateAccessor = update.getStateAccessor();
            if (stateAccessor != null) {
                var sprayChartData = stateAccessor.getSprayChartData();
                if (sprayChartData != null) {
                    Subscription subscription = sprayChartData
                            .map(new BipDataMapper(teamId, playerId, this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(game -> {
                                gameChartData.element = new SprayChartsState.Content(game);
                                SprayChartsState season = seasonChartData.element;
                                SprayChartsState.Content seasonContent = season instanceof SprayChartsState.Content
                                        ? (SprayChartsState.Content) season : null;
                                // The merge happens here only when season content exists.
                                // Otherwise the season callback merges the stored game chart when
                                // it arrives.
                                if (seasonContent != null) {
                                    seasonChartData.element = new SprayChartsState.Content(seasonContent.getData().combine(game));
                                }
                                viewUpdater.notifyView();
                            }, new ActionFunctionAdapter(ErrorLoggerFunction.INSTANCE));
                    if (subscription != null) {
                        RxExtensionsKt.disposeWith(subscription, getEvents());
                    }
                }
            }
        }

        // Navigation is subscribed whether or not update is set, so switching charts works even
        // with no data.
        Subscription subscription = view.getCharts()
                .subscribe(new SeasonFlagUpdater<>(cachedSeason, viewUpdater),
                        new ActionFunctionAdapterLegacy(ErrorLoggerAction.INSTANCE));
        RxExtensionsKt.disposeWith(subscription, getEvents());

        // Pushes the current state once, so the view is drawn even if no stream ever emits.
        viewUpdater.notifyView();
    }

    /**
     * teamId and playerId affect only later bindView calls. seasonMode is also read by mapping
     * steps that are already running.
     */
    public void setFilter(String teamId, String playerId, boolean season) {
        this.teamId = teamId;
        this.playerId = playerId;
        this.seasonMode = season;
    }

    @Override
    public void release() {
        // Delegates to the interface's default release, passing this presenter.
        SprayChartsBindings.DefaultImpls.release(this);
    }
}
