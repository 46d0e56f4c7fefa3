package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.advance.ForceBatterToFirst;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.advance.NoAdvanceRunners;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.advance.TagUpRunners;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.bridge.MetaEventCode;
import com.gc.sabertooth.bridge.SabertoothEvent;

import java.util.Map;

/**
 * Select the appropriate strategy for resolving the next runners state.
 */
public class PlayTransitionFactory {

  /**
   * Create a dropped third strike handler.
   *
   * @return Returns the {@link RunnerUpdateHandler} for the strike's result and cause
   */
  private static RunnerUpdateHandler forDroppedThirdStrike(
      BaseballEvent.DroppedThirdStrike event,
      ScorekeepingState oldState,
      ScorekeepingState newState,
      Map<String, UIPlayer> playerMap) {

    BaseballEvent.DroppedThirdStrike.Cause cause = event.getCause();
    BaseballEvent.DroppedThirdStrike.Result result = event.getResult();

    // Different resolutions for a dropped third strike
    switch (result) {

      // If the batter is safe at first...
      case SAFE_AT_FIRST:
        // ...and no cause was given...
        if (cause == BaseballEvent.DroppedThirdStrike.Cause.UNSPECIFIED) {
          // An unspecified cause is resolved by letting runners tag up; any stated cause keeps
          // runners where they are.
          return new TagUpRunners(oldState, newState, playerMap);
        }
        return new NoAdvanceRunners(oldState, newState, playerMap);

      // Every result other than SAFE_AT_FIRST, including ones added to the enum later, forces the
      // batter to first.
      default:
        return new ForceBatterToFirst(oldState, newState, playerMap);
    }
  }

  /**
   * Handle a batter out.
   *
   * @param oldState   The old state
   * @param newState   The new state
   * @param playerMap  The players
   * @param outType    The type of out type
   * @return Return the appropriate handler for the type
   */
  private static RunnerUpdateHandler forBatterOut(
      ScorekeepingState oldState,
      ScorekeepingState newState,
      Map<String, UIPlayer> playerMap,
      BatterOutType outType) {

    // A null outType throws NullPointerException when the switch unboxes it, so callers must pass
    // a value; FIELDERS_CHOICE substitutes SINGLE_RUNNER_OUT for a null optOutType.
    switch (outType) {
      case DOUBLE_PLAY:
        return new DoublePlayTransition(oldState, newState, playerMap);
      case TRIPLE_PLAY:
        return new TriplePlayTransition(oldState, newState, playerMap);
      case SINGLE_RUNNER_OUT:
        return new SingleOutTransition(oldState, newState, playerMap);
    }

    // Default to single out
    return new SingleOutTransition(oldState, newState, playerMap);
  }

  /**
   * Handle forcing an out at {@code base}.
   *
   * @param oldState   The old state
   * @param newState   The new state
   * @param playerMap  The players
   * @param outType    The type of out type
   * @return Return the appropriate handler for the type
   */
  private static RunnerUpdateHandler forBatterOutAtBase(
      ScorekeepingState oldState,
      ScorekeepingState newState,
      Map<String, UIPlayer> playerMap,
      BatterOutType outType,
      Base base) {

    // A null outType throws here too; the BATTER_OUT callers substitute SINGLE_RUNNER_OUT before
    // calling.
    switch (outType) {
      case DOUBLE_PLAY:
        return new ForceAtFirstHandler(oldState, newState, playerMap, base);
      case TRIPLE_PLAY:
        return new ForceAtSecondHandler(oldState, newState, playerMap, base);
      // SINGLE_RUNNER_OUT falls through to the default, so it and any unlisted type get a
      // ScoringRunnerHandler.
      case SINGLE_RUNNER_OUT:

      // Default to a scoring handler
      default:
        return new ScoringRunnerHandler(oldState, newState, playerMap, base);
    }
  }

  /**
   * Prepare a RunnerUpdateHandler for the provided {@code event}.
   *
   * @param event        The event to find a transition for
   * @param oldState     The oldState
   * @param newState     The state after the event
   * @param playerMap    The map of players
   * @param optOutType   The out type, if necessary
   * @return Return a RunnerUpdateHandler to handle the event
   */
  public static RunnerUpdateHandler transitionFor(
      ScorekeepingState oldState,
      ScorekeepingState newState,
      SabertoothEvent event,
      BatterOutType optOutType,
      Map<String, UIPlayer> playerMap) {

    // Handle Ball in Play outcomes
    if (event instanceof BaseballEvent.BallInPlay) {
      BaseballEvent.BallInPlay bip = (BaseballEvent.BallInPlay) event;
      BallInPlayResult result = bip.getResult();
      // A null result skips the switch and falls through to the catch-all handler below.
      if (result != null) {
        switch (result) {

          case SACRIFICE_BUNT:
            return new ThirdBaseStrategy(oldState, newState, playerMap);
          case HOME_RUN:
            return new HomeRunStrategy(oldState, newState, playerMap);

          case BATTER_OUT:
            // The batter is out with the base set to HOME; the same call with FIRST is used when
            // runners advance.
            return forBatterOutAtBase(oldState, newState, playerMap,
                optOutType == null ? BatterOutType.SINGLE_RUNNER_OUT : optOutType, Base.HOME);
          case BATTER_OUT_ADVANCE_RUNNERS:
            return forBatterOutAtBase(oldState, newState, playerMap,
                optOutType == null ? BatterOutType.SINGLE_RUNNER_OUT : optOutType, Base.FIRST);

          case FIELDERS_CHOICE:
            return forBatterOut(oldState, newState, playerMap,
                optOutType == null ? BatterOutType.SINGLE_RUNNER_OUT : optOutType);

          case ERROR:

            return new BasicRunnerHandler(oldState, newState, playerMap);

          case TRIPLE:
            return new NoOpStrategy(oldState, newState, playerMap);

          case DOUBLE:
            return new RunnerPendingHandler(oldState, newState, playerMap);

          case SINGLE:

            return new SecondBaseStrategy(oldState, newState, playerMap);

          // Unlisted results leave the switch and reach UnknownEventTransition, never returning
          // null.
          default:
            break;
        }
      }

    } else if (event instanceof BaseballEvent.DroppedThirdStrike) {

      BaseballEvent.DroppedThirdStrike dropped = (BaseballEvent.DroppedThirdStrike) event;
      return forDroppedThirdStrike(dropped, oldState, newState, playerMap);

    } else if (event instanceof SabertoothEvent.MetaEvent) {

      SabertoothEvent.MetaEvent meta = (SabertoothEvent.MetaEvent) event;
      // Only UNDO meta events get a handler of their own; other meta codes use the catch-all.
      if (MetaEventCode.UNDO == meta.getCode()) {

        return new AllSafeStrategy(oldState, newState, playerMap);

      }

    }

    // Catch-all handler for any other event
    return new UnknownEventTransition(oldState, newState, playerMap);
  }

  /**
   * Resolve the transition between two states.
   *
   * @param oldState State prior to the event
   * @param newState State after the event
   * @param event The event to resolve
   * @param outType The out type
   * @param playerMap The map of players
   * @return Return a RunnerUpdateHandler to resolve the transition
   */
  public RunnerUpdateHandler resolve(
      ScorekeepingState oldState,
      ScorekeepingState newState,
      SabertoothEvent event,
      BatterOutType outType,
      Map<String, UIPlayer> playerMap) {

    // Use the helper to resolve the transition
    return transitionFor(oldState, newState, event, outType, playerMap);
  }
}
