/*
 * For each scorekeeping update, decides whether a half inning just ended. If one did, it loads
 * that inning's stats, builds an InningOverInfo and asks the attached view to confirm.
 * handleUpdate filters updates with isInningOver, halfInningFor works out which half ended from
 * the current state, and showInningOver calls the shared store when the answer is false. The
 * returned Completable follows the view's answer stream and discards its values.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.model.HalfInning;
import com.gc.androidbats.scorekeeping.ui.model.InningOverInfo;
import com.gc.androidbats.scorekeeping.ui.model.InningOverStats;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.baseball.models.state.stats.FullInningStats;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;

public class InningOverPresenter extends BasePresenter<InningOverView> implements InningOverContract {

  ScorekeepingView store;

  public InningOverPresenter(final ScorekeepingView store) {
    this.store = store;
  }

  private Observable<Boolean> showInningOver(final ScorekeepingUpdate update,
      final FullInningStats fullStats,
      final List<String> upcomingBatterNames) {

    // With no attached view there is nobody to ask, so the update counts as confirmed and the
    // store is left alone.
    InningOverView view = getView();
    if (view == null) {
      return Observable.just(true);
    }

    return view.confirmInningOver(buildInningOverInfo(update, fullStats, upcomingBatterNames))
        .map(confirmed -> {
          if (!confirmed) {
            // A false answer undoes the event that ended the half (endGame is the undo call),
            // while the false value still passes downstream.
            store.endGame();
          }

          return confirmed;
        });
  }

  /**
   * Works out the half that ended from the half now in progress. For example, a state at the top
   * of 5 gives the bottom of 4, and a state at the bottom of 5 gives the top of 5. Any half other
   * than BOTTOM is treated like TOP.
   */
  private static HalfInning halfInningFor(final ScorekeepingUpdate update) {
    ScorekeepingState state = update.getState();
    InningHalf currentHalf = state.inningHalf();

    InningHalf overHalf =
        currentHalf == InningHalf.BOTTOM ? InningHalf.TOP : InningHalf.BOTTOM;

    Integer currentInning = state.inning();
    Integer halfOverInning =
        overHalf == InningHalf.BOTTOM ? currentInning - 1 : currentInning;
    return new HalfInning(overHalf, halfOverInning);
  }

  private InningOverInfo buildInningOverInfo(final ScorekeepingUpdate update,
      final FullInningStats fullStats, final List<String> upcomingBatterNames) {

    InningOverStats awayStats =
        new InningOverStats(fullStats, update.getAwayTeam().getId(),
            update.getHomeTeam().getId());
    // When the current half is BOTTOM, the top half just ended, so only away stats are built and
    // homeStats is null.
    InningOverStats homeStats =
        update.getState().inningHalf() == InningHalf.BOTTOM
            ? null
            : new InningOverStats(fullStats, update.getHomeTeam().getId(),
                update.getAwayTeam().getId());
    HalfInning halfInning = halfInningFor(update);

    return new InningOverInfo(halfInning, upcomingBatterNames, awayStats,
        homeStats, update.getHomeTeam().getName(), update.getAwayTeam().getName());
  }

  /**
   * Asks for the next three batters and collects names until the first player that cannot be
   * resolved. Any result with fewer than three names returns null rather than a partial list; for
   * example, [A, null, C] stops after A and returns null.
   */
  private List<String> upcomingBatterNames(final ScorekeepingUpdate update) {
    final List<String> batterIds =
        update.getState().upcomingBatters(3);
    final List<UIPlayer> readPlayers =
        update.getPlayerReadStore().getPlayersById(batterIds);

    final List<String> playerNames = new ArrayList<>();
    for (UIPlayer player : readPlayers) {
      if (player == null) {
        break;
      }

      playerNames.add(player.firstDotLastCommaNumber());
    }

    if (playerNames.size() < 3) {
      return null;
    }

    return playerNames;
  }

  private boolean isInningOver(final ScorekeepingUpdate stateUpdate) {
    // All three conditions must hold: the last event closed a half, the update is a state update,
    // and the event is not a manual override. Any other update never prompts.
    return stateUpdate.getState().lastEventEndedInningHalf()
        && stateUpdate.getUpdateType()
        == ScorekeepingUpdate.UpdateType.STATE_UPDATE
        && !(stateUpdate.getSabertoothEvent()
        instanceof BaseballEvent.ManualOverrides);
  }

  public Completable handleUpdate(final ScorekeepingUpdate stateUpdate) {
    if (isInningOver(stateUpdate)) {
      HalfInning justEndedHalf =
          halfInningFor(stateUpdate);

      // Stats are fetched for the inning of the half that ended; when that half is a bottom half,
      // this is one less than the state's current inning.
      return stateUpdate.getStateAccessor()
          .getInningStats(justEndedHalf.inning)
          .flatMap(fullInningStats -> showInningOver(stateUpdate, fullInningStats,
              upcomingBatterNames(stateUpdate)))
          .toCompletable();
    } else {
      return Completable.complete();
    }
  }
}
