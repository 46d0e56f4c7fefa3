/*
 * Builds ScorekeepingPresenter instances for dagger by holding one Provider per constructor
 * argument. create() and the constructor only store the providers, so no dependency is obtained
 * until get() runs. Each get() asks every provider for a value and passes the values positionally
 * to a new ScorekeepingPresenter. Every call therefore yields a fresh presenter with its own empty
 * subscription set, while whether its dependencies are shared depends on how each provider is
 * scoped.
 */
package com.gc.androidbats.scorekeeping.presenter;

import com.gc.androidbats.scorekeeping.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateFactory;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupPresenter;
import com.gc.androidbats.scorekeeping.ui.lineup.PlayerCardPresenter;
import com.gc.androidbats.scorekeeping.ui.mainactivity.InningOverPresenter;
import com.gc.androidbats.scorekeeping.ui.mainactivity.SituationPresenter;
import com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesPresenter;
import com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardPresenter;
import com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartPresenter;
import com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsPresenter;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScorekeepingPresenterFactory implements Factory<ScorekeepingPresenter> {
  /**
   * Supplies the ScorekeepingComponent passed as the presenter's first constructor argument.
   */
  private final Provider<ScorekeepingComponent> gameProvider;
  private final Provider<ScorekeepingUpdateFactory> updateFactoryProvider;

  private final Provider<InningOverPresenter> mainActivityPresenterProvider;
  /**
   * Provides the base.presenter ScoreboardPresenter; scoreboardPresenterProvider is a different
   * type with the same simple name, and only the fully qualified name keeps the two apart.
   */
  private final Provider<com.gc.androidbats.scorekeeping.base.presenter.ScoreboardPresenter> statsDataSourceProvider;
  /**
   * lineupPresenterProvider and lineupSummaryPresenterProvider have the same type, so only their
   * position tells them apart. Swapping them in any argument list still compiles but hands each
   * presenter the other's role.
   */
  private final Provider<LineupPresenter> lineupPresenterProvider;
  private final Provider<LineupPresenter> lineupSummaryPresenterProvider;
  private final Provider<ManualOverridesPresenter> manualOverridesPresenterProvider;
  private final Provider<PlayByPlayPresenter> playByPlayPresenterProvider;
  private final Provider<PlayerCardPresenter> lineupScreenProvider;
  private final Provider<RunnerPresenter> runnersPresenterProvider;
  private final Provider<ScoreboardPresenter> scoreboardPresenterProvider;
  private final Provider<ScoringPresenter> scoringPresenterProvider;
  private final Provider<ScorekeepingStatsPresenter> statsPresenterProvider;
  private final Provider<SituationPresenter> mainActivityRouterProvider;
  private final Provider<SubstitutionPresenterImpl> substitutionPresenterProvider;
  private final Provider<SprayChartPresenter> sprayChartPresenterProvider;

  /**
   * Stores the providers without calling them, so building the factory constructs no presenter and
   * no dependency.
   */
  public ScorekeepingPresenterFactory(
      Provider<ScorekeepingComponent> gameProvider,
      Provider<ScorekeepingUpdateFactory> updateFactoryProvider,
      Provider<InningOverPresenter> mainActivityPresenterProvider,
      Provider<com.gc.androidbats.scorekeeping.base.presenter.ScoreboardPresenter> statsDataSourceProvider,
      Provider<LineupPresenter> lineupPresenterProvider,
      Provider<LineupPresenter> lineupSummaryPresenterProvider,
      Provider<ManualOverridesPresenter> manualOverridesPresenterProvider,
      Provider<PlayByPlayPresenter> playByPlayPresenterProvider,
      Provider<PlayerCardPresenter> lineupScreenProvider,
      Provider<RunnerPresenter> runnersPresenterProvider,
      Provider<ScoreboardPresenter> scoreboardPresenterProvider,
      Provider<ScoringPresenter> scoringPresenterProvider,
      Provider<ScorekeepingStatsPresenter> statsPresenterProvider,
      Provider<SituationPresenter> mainActivityRouterProvider,
      Provider<SubstitutionPresenterImpl> substitutionPresenterProvider,
      Provider<SprayChartPresenter> sprayChartPresenterProvider) {
    this.gameProvider = gameProvider;
    // Supplies the ScorekeepingUpdateFactory whose updates() stream the presenter subscribes to in
    // start().
    this.updateFactoryProvider = updateFactoryProvider;
    this.mainActivityPresenterProvider = mainActivityPresenterProvider;
    this.statsDataSourceProvider = statsDataSourceProvider;
    this.lineupPresenterProvider = lineupPresenterProvider;
    this.lineupSummaryPresenterProvider = lineupSummaryPresenterProvider;
    this.manualOverridesPresenterProvider = manualOverridesPresenterProvider;
    this.playByPlayPresenterProvider = playByPlayPresenterProvider;
    this.lineupScreenProvider = lineupScreenProvider;
    this.runnersPresenterProvider = runnersPresenterProvider;
    this.scoreboardPresenterProvider = scoreboardPresenterProvider;
    this.scoringPresenterProvider = scoringPresenterProvider;
    this.statsPresenterProvider = statsPresenterProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.substitutionPresenterProvider = substitutionPresenterProvider;
    this.sprayChartPresenterProvider = sprayChartPresenterProvider;
  }

  /**
   * Static entry point that returns the factory behind its Factory interface; it only forwards the
   * same sixteen providers, in the same order, to the constructor.
   */
  public static Factory<ScorekeepingPresenter> create(
      Provider<ScorekeepingComponent> gameProvider,
      Provider<ScorekeepingUpdateFactory> updateFactoryProvider,
      Provider<InningOverPresenter> mainActivityPresenterProvider,
      Provider<com.gc.androidbats.scorekeeping.base.presenter.ScoreboardPresenter> statsDataSourceProvider,
      Provider<LineupPresenter> lineupPresenterProvider,
      Provider<LineupPresenter> lineupSummaryPresenterProvider,
      Provider<ManualOverridesPresenter> manualOverridesPresenterProvider,
      Provider<PlayByPlayPresenter> playByPlayPresenterProvider,
      Provider<PlayerCardPresenter> lineupScreenProvider,
      Provider<RunnerPresenter> runnersPresenterProvider,
      Provider<ScoreboardPresenter> scoreboardPresenterProvider,
      Provider<ScoringPresenter> scoringPresenterProvider,
      Provider<ScorekeepingStatsPresenter> statsPresenterProvider,
      Provider<SituationPresenter> mainActivityRouterProvider,
      Provider<SubstitutionPresenterImpl> substitutionPresenterProvider,
      Provider<SprayChartPresenter> sprayChartPresenterProvider) {
    // Keeps the constructor's parameter order, which is also the order in which get() passes
    // values on.
    return new ScorekeepingPresenterFactory(
        gameProvider,
        updateFactoryProvider,
        mainActivityPresenterProvider,
        statsDataSourceProvider,
        lineupPresenterProvider,
        lineupSummaryPresenterProvider,
        manualOverridesPresenterProvider,
        playByPlayPresenterProvider,
        lineupScreenProvider,
        runnersPresenterProvider,
        scoreboardPresenterProvider,
        scoringPresenterProvider,
        statsPresenterProvider,
        mainActivityRouterProvider,
        substitutionPresenterProvider,
        sprayChartPresenterProvider);
  }

  @Override
  public ScorekeepingPresenter get() {
    // Calls each provider once per get(), in the order of ScorekeepingPresenter's constructor
    // parameters. That order must match exactly, because the arguments are positional and two of
    // them share a type.
    return
        new ScorekeepingPresenter(
            gameProvider.get(),
            updateFactoryProvider.get(),
            mainActivityPresenterProvider.get(),
            statsDataSourceProvider.get(),
            lineupPresenterProvider.get(),
            lineupSummaryPresenterProvider.get(),
            manualOverridesPresenterProvider.get(),
            playByPlayPresenterProvider.get(),
            lineupScreenProvider.get(),
            runnersPresenterProvider.get(),
            scoreboardPresenterProvider.get(),
            scoringPresenterProvider.get(),
            statsPresenterProvider.get(),
            mainActivityRouterProvider.get(),
            substitutionPresenterProvider.get(),
            sprayChartPresenterProvider.get());
  }
}
