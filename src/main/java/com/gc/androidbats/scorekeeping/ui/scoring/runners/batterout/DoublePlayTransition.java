package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Handle a double play.
 */
public class DoublePlayTransition extends GenericRunnerStrategy {

  public DoublePlayTransition(final ScorekeepingState oldState,
                              final ScorekeepingState newState,
                              final Map<String, UIPlayer> playerMap) {

    super(oldState, newState, playerMap);

    // how many outs might occur on this play (three outs per half inning)
    int remainingOuts = 3 - newState.getSituation().getOuts();

    // Get the counts for the double play
    counts = computeCounts(runners, remainingOuts);
    placeBatter(runners, counts.outs);
    List<Runner> outList = RunnerUtils.takeOutRunners(runners, counts.outs);
    // A null list means the threshold in takeOutRunners was not met; in that case each runner is
    // confirmed one at a time.
    if (outList == null || outList.isEmpty()) {

      // Update the runner if required
      currentRunner = findWaitingToScore(runners);
      resolveRunners();

    } else {

      // Basic outs updater
      resolveRunnerUpdate(RunnerUpdateHandler.buildEvents(outList, new ArrayList<Runner>(),
          scorekeepingState.getSituation().getOuts()));
    }
  }

  /**
   * Apply the outs.
   *
   * @param runnerCounts The runner counts
   */
  private void applyOutRunners(RunnerCounts runnerCounts) {

    // Ask what runners are out
    outRunnerUpdates()
        .take(runnerCounts.outs)
        .map(new Func1<RunnerView.ConfirmationResult, Runner>() {
          @Override
          public Runner call(RunnerView.ConfirmationResult confirmationResult) {
            return confirmationResult.runner;
          }
        })
        .toList()
        .subscribe(new Subscriber<List<Runner>>() {
          @Override
          public void onCompleted() {
            // Ignore
          }

          @Override
          public void onError(Throwable throwable) {
            Timber.e(throwable);
          }

          @Override
          public void onNext(List<Runner> runners) {
            advanceByOuts(runners);
          }
        });
  }

  /**
   * Compute the runner counts.
   *
   * @param runners       The map of runners
   * @param remainingOuts The remaining out count in the half inning
   * @return Return a RunnerCounts object
   */
  private RunnerCounts computeCounts(
      Map<String, Runner> runners, int remainingOuts) {

    // At most two outs; the rest of the runners other than the batter stay
    int backRunners = runners.size();
    // Never more than two outs, and fewer when the inning has fewer left; for example, 4 runners
    // and 3 remaining gives 4 - 1 - 2 = 1 safe.
    int outRunners = Math.min(2, remainingOuts);
    // This can go negative, for example with 2 runners and 2 outs; take() on a negative count is
    // not something this code protects against.
    int safeRunners = runners.size() - 1 - outRunners;

    return new RunnerCounts(backRunners, outRunners, safeRunners);
  }

  /**
   * Apply updates to the remaining runners, using the counts as a guide for how many runners
   * to update for outs and safes
   *
   * @param runnerCounts The runner counts
   */
  private void applyBackRunners(RunnerCounts runnerCounts) {

    // try to move everyone else to the next base
    remainingRunnerUpdates()
        .take(runnerCounts.remaining)
        .map(new Func1<RunnerView.ConfirmationResult, String>() {
          @Override
          public String call(RunnerView.ConfirmationResult confirmationResult) {
            return confirmationResult.runner.id;
          }
        })
        .toList()
        .subscribe(new Subscriber<List<String>>() {
          @Override
          public void onCompleted() {
            // Ignore
          }

          @Override
          public void onError(Throwable throwable) {
            Timber.e(throwable);
          }

          @Override
          public void onNext(List<String> runnersById) {

            List<Runner> advancedRunners = new ArrayList<>();
            for (Runner runner : runners.values()) {

              // Skip runners who were confirmed, already out, or on first base
              if (runnersById.contains(runner.id) || runner.getStatus() == Runner.RunnerStatus.OUT
                  || runner.getBase() == Base.FIRST) {
                continue;
              }
              advancedRunners.add(runner);
            }

            // If no runner is left, emit the confirmed runners as safe
            if (advancedRunners.isEmpty()) {
              emitAllSafe(runnersById);
              advanceByOuts(advancedRunners);
            } else {
              advanceByOuts(advancedRunners);
            }
          }
        });
  }


  /**
   * Handle the case where the current runner is waiting to score: mark them pending
   * with back, and observe their outcome.
   */
  private void handleLeadBack() {

    // Set the status of the currentRunner then generate a runner
    currentRunner.setStatus(Runner.RunnerStatus.PENDING_WITH_BACK);
    // The runner is placed and recorded before observing, so the view already shows them when
    // their confirmation arrives.
    placeRunner(runners, currentRunner);
    recordRunnersOnBase();
    observeBackRunner();
  }


  /**
   * Apply progression for the current runner if there is one waiting to score,
   * otherwise apply the updates for the rest of the runners.
   */
  private void resolveRunners() {

    // Default handling
    if (currentRunner != null) {

      // Handle case where current runner has special handling
      handleLeadBack();
    } else {

      applyCurrentRunners();
    }
  }

  private void applyCurrentRunners() {

    // The back runners subscribe before the out runners; both follow the same confirmation
    // streams.
    applyBackRunners(counts);
    applyOutRunners(counts);
  }

  /**
   * Observe the current runner's confirmation before resolving the rest of the runners.
   */
  private void observeBackRunner() {

    // Update the back runner first
    allRunnerUpdates()
        .filter(new Func1<RunnerView.ConfirmationResult, Boolean>() {
          @Override
          public Boolean call(RunnerView.ConfirmationResult confirmationResult) {

            // Filter only the current runner's updates
            Runner runner = confirmationResult.runner;
            // currentRunner must stay non-null while this filter is live, or it throws.
            return runner.id.equals(currentRunner.id);
          }
        })
        .map(new Func1<RunnerView.ConfirmationResult, RunnerView.ConfirmationResult>() {
          @Override
          public RunnerView.ConfirmationResult call(RunnerView.ConfirmationResult confirmationResult) {

            // Resolve the outcome of this runner
            List<Runner> outcomeRunners = runnersForOutcome(confirmationResult.outcome);
            // This emits as a side effect inside map, so it runs once for every matching
            // confirmation.
            runnerList.onNext(outcomeRunners);
            return confirmationResult;
          }
        })
        .subscribe(new Subscriber<RunnerView.ConfirmationResult>() {

          @Override
          public void onCompleted() {

            // ignore
          }

          @Override
          public void onError(Throwable throwable) {

            // ignore
          }

          @Override
          public void onNext(RunnerView.ConfirmationResult confirmationResult) {

            // Go to back, don't advance
            if (confirmationResult.outcome == RunnerView.ConfirmationOutcome.BACK) {

              // The current runner will go back
              Runner toBack = moveBackRunner(confirmationResult.runner);
              runnerList.onNext(Arrays.asList(toBack));
            }

            // Continue processing the rest of the runners
            applyCurrentRunners();
          }
        });
  }
}
