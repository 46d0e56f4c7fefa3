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
 * Handle a single out where the batter does not advance.
 */
public class SingleOutTransition extends GenericRunnerStrategy {

  public SingleOutTransition(ScorekeepingState oldState,
      ScorekeepingState newState,
      Map<String, UIPlayer> playerMap) {

    super(oldState, newState, playerMap);

    // how many outs might occur on this play (three outs per half inning)
    int remainingOuts = 3 - newState.getSituation().getOuts();

    // Get the counts for the single out
    counts = computeCountsForOut(runners, remainingOuts);

    placeBatter(runners, counts.outs);
    // The batter is disabled so it can't be picked until advanceByOuts marks it safe.
    setBatterStatus(Runner.RunnerStatus.DISABLED);
    currentRunner = findWaitingToScore(runners);
    resolveRunners();
  }

  private void setBatterStatus(Runner.RunnerStatus status) {

      // Update the batter's status without emitting it
      final Runner runner = runners.get(batterId);
      if (runner != null) {
          runner.setStatus(status);
      }
  }

  /**
   * Take the specified number of out runners, and advance by them.
   *
   * @param counts The runner counts
   */
  private void takeRunners(RunnerCounts counts) {
    // take() completes after counts.outs items; with zero it completes at once and toList emits an
    // empty list.
    outRunnerUpdates()
        .take(counts.outs)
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
          public void onNext(List<Runner> outRunners) {

            advanceByOuts(outRunners);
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
  private RunnerCounts computeCountsForOut(
      Map<String, Runner> runners, int remainingOuts) {

    // How many outs on a single out?
    int safeOrOut = runners.size() - 1;
    // For example, with 4 runners and 1 out remaining, the candidate outs are min(3, 1) = 1.
    int candidateOuts = Math.min(safeOrOut, remainingOuts);
    // remaining equals safeOrOut, so take() on the safe stream waits for every non-batter runner.
    int remaining = runners.size() - 1;
    return new RunnerCounts(safeOrOut, candidateOuts, remaining);
  }

  /**
   * Apply the outs.
   *
   * @param runnerCounts The runner counts
   */
  private void applyOutRunners(RunnerCounts runnerCounts) {

    // Ask what runners are out
    allRunnerUpdates()
        .take(runnerCounts.total)
        .toList()
        .subscribe(new Subscriber<List<RunnerView.ConfirmationResult>>() {
          @Override
          public void onCompleted() {
            // Ignore
          }

          @Override
          public void onError(Throwable throwable) {
            Timber.e(throwable);
          }

          @Override
          public void onNext(List<RunnerView.ConfirmationResult> runners) {
            List<Runner> out = new ArrayList<>();

            // Limit outs to those in PENDING status
            for (RunnerView.ConfirmationResult result : runners) {
              final Runner runner = result.runner;
              // An OUT confirmation counts only for a runner still pending, so runners who are
              // already resolved are not counted twice.
              if (result.outcome == RunnerView.ConfirmationOutcome.OUT &&
                  (runner.getStatus() == Runner.RunnerStatus.PENDING
                      || runner.getStatus() == Runner.RunnerStatus.PENDING_WITH_BACK)) {

                // Limit to pending runners
                out.add(runner);
              }
            }
            advanceByOuts(out);
          }
        });
  }

  /**
   * Apply updates to the remaining runners, using the counts as a guide for how many runners
   * to update for outs and safes
   *
   * @param runnerCounts The runner counts
   */
  private void applyBatterTake(RunnerCounts runnerCounts) {

    // try to move everyone else to the next base
    safeRunnerUpdates()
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

              // Skip runners who were safe, already out, or on first base
              if (runnersById.contains(runner.id) || runner.getStatus() == Runner.RunnerStatus.OUT
                  || runner.getBase() == Base.FIRST) {
                continue;
              }
              advancedRunners.add(runner);
            }

            // If no runner is left, emit the safe runners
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

    currentRunner.setStatus(Runner.RunnerStatus.PENDING_WITH_BACK);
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

    // Three subscriptions share the confirmation streams, and each one may call advanceByOuts, so
    // the batter can be marked safe more than once.
    applyBatterTake(counts);
    takeRunners(counts);
    applyOutRunners(counts);
  }

  /**
   * Handle the displaced runner and an existing runner on second base, confirming
   * whether or not they are safe.
   */
  private void handleSecondBase() {
    // The runner on second is read once, when the method is called; later changes to runnersByBase
    // are not seen here.
    final Runner secondBase = runnersByBase.get(Base.SECOND);

    // Handle the displaced runner's safety result
    safeOrOutUpdates()
        .filter(new Func1<RunnerView.ConfirmationResult, Boolean>() {
          @Override
          public Boolean call(RunnerView.ConfirmationResult confirmationResult) {

            // With a null displacedRunner nothing passes the filter, so this subscription never
            // acts.
            return displacedRunner != null && confirmationResult.runner.id.equals(displacedRunner.id);
          }
        })
        .subscribe(new Subscriber<RunnerView.ConfirmationResult>() {
          @Override
          public void onNext(RunnerView.ConfirmationResult confirmationResult) {

            // Emit the displaced runner, and advance the runner on second
            if (confirmationResult.outcome == RunnerView.ConfirmationOutcome.SAFE) {
              final Runner pending = moveBackRunner(confirmationResult.runner);
              runnerList.onNext(Arrays.asList(pending));

              // Advance the runner on second
              List<Runner> advance = new ArrayList<>();
              if (secondBase != null) {
                advance.add(secondBase);
              }
              // Called even when the list is empty, so the batter is still marked safe.
              advanceByOuts(advance);
            } else {

              // Apply the progression updates to the remaining runners
              applyCurrentRunners();
            }
          }

          @Override
          public void onCompleted() {
            // Ignore
          }

          @Override
          public void onError(Throwable throwable) {
            Timber.e(throwable);
          }
        });

    // If there is a secondBase runner, they should confirm their position
    if (secondBase != null) {

      // Filter results for the runner on second
      safeOrOutUpdates()
          .filter(new Func1<RunnerView.ConfirmationResult, Boolean>() {
            @Override
            public Boolean call(RunnerView.ConfirmationResult confirmationResult) {
              return secondBase.id.equals(confirmationResult.runner.id);
            }
          })
          .subscribe(new Subscriber<RunnerView.ConfirmationResult>() {
            @Override
            public void onNext(RunnerView.ConfirmationResult confirmationResult) {

              // Advance the displaced runner
              if (confirmationResult.outcome == RunnerView.ConfirmationOutcome.SAFE) {
                List<Runner> advance = new ArrayList<>();
                if (displacedRunner != null) {
                  advance.add(displacedRunner);
                }
                advanceByOuts(advance);
              } else {

                // Apply the progression updates to the remaining runners
                applyCurrentRunners();
              }
            }

            @Override
            public void onCompleted() {
              // Ignore
            }

            @Override
            public void onError(Throwable throwable) {
              Timber.e(throwable);
            }
          });
    }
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
            return runner.id.equals(currentRunner.id);
          }
        })
        .map(new Func1<RunnerView.ConfirmationResult, RunnerView.ConfirmationResult>() {
          @Override
          public RunnerView.ConfirmationResult call(RunnerView.ConfirmationResult confirmationResult) {

            // Resolve the outcome of this runner
            List<Runner> outcomeRunners = runnersForOutcome(confirmationResult.outcome);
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

              // If there is a displaced runner, check on their outcome
              if (displacedRunner != null) {
                handleSecondBase();
                return;
              }
            }

            // Continue processing the rest of the runners
            applyCurrentRunners();
          }
        });
  }

  private void markBatterSafe() {

    final Runner runner = runners.get(batterId);
    if (runner != null) {

      // emit an update for the batter
      List<Runner> nextRunnerList = new ArrayList<>();
      nextRunnerList.add(runner);
      // The batter is emitted on its own list, after its status was set without an emit.
      runnerList.onNext(nextRunnerList);
    }
  }

  @Override
  protected void advanceByOuts(List<Runner> outs) {

      // Mark the batter safe before advancing
      setBatterStatus(Runner.RunnerStatus.SAFE);
      markBatterSafe();
      super.advanceByOuts(outs);
  }
}
