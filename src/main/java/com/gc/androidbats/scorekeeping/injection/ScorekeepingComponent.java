/*
 * Declares what the scorekeeping scope exposes. It has one inject method per scorekeeping
 * activity, fragment or view, plus accessors for a Scope typed on ScorekeepingGraph and for a
 * ScorekeepingPresenter. Each inject method takes a single UI object whose dependencies are to be
 * supplied from this scope. A screen with no overload here has no inject method in this interface.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.presenter.ScorekeepingPresenter;
import com.gc.androidbats.scorekeeping.ui.finalizegame.FinalizeGameActivity;
import com.gc.androidbats.scorekeeping.ui.gameclock.GameClockView;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupFragment;
import com.gc.androidbats.scorekeeping.ui.lineup.PlayerCardActivity;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesFragment;
import com.gc.androidbats.scorekeeping.ui.messagefans.MessageFansFragment;
import com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchCountsActivity;
import com.gc.androidbats.scorekeeping.ui.pitchcounts.PitchCountsBreakdownActivity;
import com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerContainerLayout;
import com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardView;
import com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartsFragment;
import com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsFragment;
import com.gc.androidbats.scorekeeping.ui.substitution.AddToLineupActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.FieldingPositionActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupPlaceholdersActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.LineupSubForFielderActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SKAddEditPlayerActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SkipBatterActivity;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionActivity;
import com.gc.androidbats.shared.ui.settings.ScorekeepingSettingsActivity;

import app.lifecycle.Scope;

public interface ScorekeepingComponent {
  /**
   * Same type as the Scope that TearDownProvider builds through ScorekeepingGraph.createTearDown,
   * whose lambda tears down the session, presenter and update factory and clears the logging key.
   */
  Scope<ScorekeepingGraph> getGraphProvider();

  void inject(FinalizeGameActivity activity);

  void inject(GameClockView view);

  void inject(LineupFragment fragment);

  void inject(PlayerCardActivity activity);

  void inject(ScorekeepingActivity activity);

  void inject(ManualOverridesFragment fragment);

  void inject(MessageFansFragment fragment);

  void inject(PitchCountsActivity activity);

  void inject(PitchCountsBreakdownActivity activity);

  void inject(PlayByPlayFragment fragment);

  void inject(ScoringFragment fragment);

  /**
   * Custom views such as this layout, GameClockView and ScoreboardView are injected here too, not
   * only activities and fragments.
   */
  void inject(RunnerContainerLayout layout);

  void inject(ScoreboardView view);

  void inject(SprayChartsFragment fragment);

  void inject(ScorekeepingStatsFragment fragment);

  void inject(AddToLineupActivity activity);

  void inject(FieldingPositionActivity activity);

  void inject(LineupPlaceholdersActivity activity);

  void inject(LineupSubForFielderActivity activity);

  void inject(SKAddEditPlayerActivity activity);

  void inject(SkipBatterActivity activity);

  void inject(SubstitutionActivity activity);

  /**
   * This settings activity comes from the shared UI package but is still injected through this
   * scorekeeping scope.
   */
  void inject(ScorekeepingSettingsActivity activity);

  /**
   * Returns a ScorekeepingPresenter, the same type whose stop() the graph's teardown Scope calls.
   */
  ScorekeepingPresenter getCleanup();
}
