package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TriplePlayTransition extends RunnerUpdateHandler {

  public TriplePlayTransition(
      ScorekeepingState oldState,
      ScorekeepingState newState,
      Map<String, UIPlayer> playerMap) {

    super(oldState, newState, playerMap);
    // The outs are applied in the constructor, so the handler is already resolved when it is
    // returned.
    resolveRunnerUpdate(RunnerUpdateHandler.buildEvents(
        outAllExcept(batterId),
        new ArrayList<Runner>(),
        scorekeepingState.getSituation().getOuts()));
  }


  /**
   * Mark all runners out, except {@code noOutBatterId}.
   *
   * @param noOutBatterId The batter id that shouldn't be out
   * @return Return a List of runners who are now OUT
   */
  private List<Runner> outAllExcept(String noOutBatterId) {

    List<Runner> outList = new ArrayList<>();
    for (Runner runner : runners.values()) {

      // Skip the batter
      if (!runner.id.equals(noOutBatterId)) {
        runner.setStatus(Runner.RunnerStatus.OUT);
        outList.add(runner);
      }
    }

    return outList;
  }

  @Override
  public boolean isForceOutPossible() {
    // Every runner but the batter is already out, so force outs, tag outs and scoring are all
    // turned off.
    return false;
  }

  @Override
  public boolean isTagOutPossible() {
    return false;
  }

  @Override
  protected boolean canScore() {
    return false;
  }
}
