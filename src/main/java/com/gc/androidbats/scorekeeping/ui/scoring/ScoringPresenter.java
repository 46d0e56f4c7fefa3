/*
 * Drives the scoring screen from scorekeeping updates: applyUpdate copies each update's state,
 * player store, stats source, settings and teams into fields, and pushes fielders, count resets
 * and controls to the attached view. Every later handler reads those fields. Pitch-menu results
 * first pass an optional pitch-count check. handlePitchMenuSelection then routes them by the last
 * event's code. Ball-in-play events gather defenders or a home-run location from the view before
 * being handed to actions; other events go straight to actions. When no batter is set, the lineup
 * flow asks the view for a player or an end-of-lineup decision and records fill or goto-lineup
 * events.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.os.Bundle;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.base.exceptions.SessionException;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.RosterUtils;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.model.StreamStore;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.presenter.StatsDataSource;
import com.gc.androidbats.scorekeeping.ui.model.GameClockTimer;
import com.gc.androidbats.scorekeeping.ui.model.ScorekeepingSettings;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderLocation;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuState;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerUtils;
import com.gc.androidbats.util.featuretags.FeatureTag;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BaseRunningPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.Defender;
import com.gc.sabertooth.baseball.models.event.EventCode;
import com.gc.sabertooth.baseball.models.event.HomeRunLocation;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.baseball.models.state.TeamLineup;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import f.d.a.g.display.PlayerName;
import app.util.LoggedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Completable;
import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ScoringPresenter extends BasePresenter<ScoringView> implements ScoringEvents {
  private final Sport sport;
  private final ScorekeepingView actions;

  /**
   * Set only in applyUpdate, together with playerStore, stateAccessor, ownedTeam, currentTeam and
   * settings. All of them stay null until the first update, so the handlers that read them rely on
   * one having been applied.
   */
  private ScorekeepingState state;
  private PlayerReadStore playerStore;
  private StatsDataSource stateAccessor;

  private Team ownedTeam;
  private Team currentTeam;
  /**
   * Last short-fielder type sent to the view; applyUpdate compares against it to push the type
   * only on change, and null forces the next push.
   */
  private Team.ShortFielderType shortFielderType;
  private ScorekeepingSettings settings;
  /**
   * Keeps only the team's sport; the team itself is not stored, and every other field waits for
   * applyUpdate or injection.
   */
  ScoringPresenter(Team team, ScorekeepingView actions) {

    this.sport = team.getSport();
    this.actions = actions;
  }

  @Override public void restoreState(Bundle state) {
  }

  private void resetShortFielder() {
    this.shortFielderType = null;
  }

  /**
   * Filled by ScoringPresenterMembersInjector after construction; attachView treats null as hidden
   * outs.
   */
  StreamStore streamStore;
  /**
   * Outs are shown exactly when the game clock is enabled; does nothing without an attached view.
   */
  public void onGameClockChanged(GameClockTimer gameClockTimer) {
    if (isViewAttached()) {
      getView().showOuts(gameClockTimer.isEnabled() ? VISIBLE : GONE);
    }
  }

  @Override public void attachView(ScoringView scoreView) {
    super.attachView(scoreView);
    // Clearing the cached type makes the next applyUpdate send the fielder type to this newly
    // attached view, even when the type has not changed.
    resetShortFielder();
    scoreView.setSport(sport);
    // Before streamStore is injected the outs stay hidden; otherwise visibility follows the game
    // clock, as in onGameClockChanged.
    scoreView.showOuts(streamStore == null ? GONE : streamStore.getGameClock().isEnabled() ? VISIBLE : GONE);
    processPendingActions();
  }

  /**
   * Reads state, so an update must have been applied first; without a view nothing happens.
   */
  public void highlightPosition(Position position) {
    ScoringView view = getView();
    if (view != null) view.setPlayerAtPosition(state.fieldingTeamId(), position);
  }

  public void promptLineupSlot(String teamId, int index) {
    promptLineupFill(teamId, index, false);
  }



  /**
   * Redraws the pitch actions only when a drag ended and the state changed; either one alone
   * leaves the view as is.
   */
  @Override public void refreshWhenReady(boolean wasDragging, boolean stateChanged) {
    if (wasDragging && stateChanged) {
      refreshPitchAction(state);
    }
  }

  @Override public Completable toUpdateCompletable(ScorekeepingUpdate update) {
    // The update is applied only when the Completable is subscribed, on the subscribing thread;
    // applyUpdate itself returns early if no view is attached.
    return Completable.fromAction(() -> {
      applyUpdate(update);
    });
  }

  /**
   * Looks up stats only when the pitch-count feature is not disabled, a pitcher is on the field
   * and the first event is a PITCH; in every other case it completes at once.
   */
  private Completable checkPitchLimit(PitchMenuState.PitchResultState pitchResult) {
    UIPlayer pitcher = playerStore.getPlayer(state.currentFielder(Position.PITCHER));
    if (!FeatureTag.pitchCountAlert.isDisabled() && pitcher != null
        && !pitchResult.events.isEmpty()
        && pitchResult.events.get(0).getEventCode() == EventCode.PITCH) {
      return stateAccessor.getTeamStatValue(state.fieldingTeamId(), pitcher.id,
          SabertoothStats.StatCategory.DEFENSE, "#P")
                          .observeOn(AndroidSchedulers.mainThread())
                          .doOnSuccess(pitches -> {
                            if (pitches != null && isViewAttached()) {
                              int count = pitches.intValue();
                              Integer limit1 = settings.getPitchLimit1();
                              Integer limit2 = settings.getPitchLimit2();
                              // Fires when the stored count is one below a limit, so the pitch
                              // being recorded reaches it: with limit1 at 85 and 84 pitches
                              // stored, the view gets the pitcher's name and 85. Null limits are
                              // skipped.
                              if ((limit1 != null && count == limit1 - 1) ||
                                  (limit2 != null && count == limit2 - 1)) {
                                ScoringView view = getView();
                                view.setRunnerBase(new PlayerName(pitcher).getDisplayName(), count + 1);
                              }
                            }
                          })
                          .toCompletable();
    }

    return Completable.complete();
  }

  @Override public void saveState(Bundle state) {

  }

  @Override public void onPitchMenuEvent(PitchMenuState state) {
    if (PitchMenuState.PitchResultState.class.isInstance(state)) {
      // Lookup errors are logged and swallowed, so the selection is still handled after a failed
      // stats call.
      checkPitchLimit((PitchMenuState.PitchResultState) state)
          .doOnError(timber.log.Timber::e)
          .onErrorComplete()
          .subscribe(() -> {
        handlePitchMenuSelection((PitchMenuState.PitchResultState) state);
      });
    } else if (PitchMenuState.UndoState.class.isInstance(state)) {
      if (actions.isHomeTeamBatting()) {
        actions.endGame();
      }
    }
  }

  /**
   * Actions' events are cleared on attach when the inning is over.
   */
  protected void processPendingActions() {
    if (actions.isInningOver()) {
      actions.clearEvents();
    }
  }

  public void showPlayerStats(boolean isPitcher) {
    stateAccessor.getSprayChartData().subscribe(sprayChartData -> {
      ScoringView view = getView();
      if (view != null) {
        UIPlayer player = currentPlayer(isPitcher);
        if (player != null) {
          // Pitchers get no lineup, so the view receives null batters and false for the last flag;
          // batters get their team's batting order from the current state.
          TeamLineup lineup = isPitcher ? null : state.getLineups().get(player.teamId);
          view.showSprayChart(ownedTeam.getSport(), sprayChartData, player, lineup != null ? lineup.getBatters() : null, !isPitcher);
        }
      }
    }, timber.log.Timber::e);
  }

  public void resolveBatterState() {
    ScoringView view = getView();
    if (view != null) {
      // Nothing happens without a pitch action context. With no batter, the lineup slot is filled
      // while keeping runners; a batter already on base is asked what to do; otherwise the pitch
      // actions are redrawn.
      if (state.getPitchActionContext() != null) {
        if (state.currentBatterId() == null) {
          fillCurrentBatter(true);
        } else if (state.currentBatterIsOnBase()) {
          UIPlayer player = playerStore.getPlayer(state.currentBatterId());
          view.chooseRunnerAction(player, state.baseOccupiedByRunner(player.id)).subscribe(result -> {
            // A null choice leaves everything as it is. SKIP cancels the selection, and REPLACE
            // opens the player prompt for the batter's lineup slot without keeping runners.
            if (result == null) {
              return;
            }
            switch (result) {
              case SKIP:
                view.onCancelSelection();
                break;
              case REPLACE:
                view.showRunnerAdvance(player.teamId, state.currentBatterIndex(), false);
                break;

            }
          }, timber.log.Timber::e);
        } else {
          refreshPitchAction(state);
        }
      }
    }
  }

  public void showPitchActions() {
    if (isViewAttached()) {
      getView().showPitch(state.getPitchActionContext());
    }
  }

  public void undoLastAction() {
    if (actions.isHomeTeamBatting()) {
      actions.endGame();
    }
  }

  public void onNextBatter() {
    fillCurrentBatter(false);
  }

  public void redoLastAction() {
    if (actions.canUndo()) {
      actions.redo();
    }
  }

  private Observable<FielderLocation> selectFielders(BaseballEvent event) {
    // Hits and infield flies draw fielders from the courtesy selection stream; every other event
    // uses the pinch selection stream.
    if (BaseballEvent.BallInPlay.class.isInstance(event)) {
      BaseballEvent.BallInPlay inPlay = (BaseballEvent.BallInPlay) event;
      switch (inPlay.getResult()) {
        case DOUBLE:
        case SINGLE:
        case TRIPLE:
        case HOME_RUN:
        case INFIELD_FLY:
          return getView().getCourtesyFielderSelections();
      }
    }

    return getView().getPinchFielderSelections();
  }

  private Single<List<Defender>> loadDefenders(Observable<FielderLocation> fielderSelections, boolean includeE) {
    ScoringView view = getView();
    // Without a view the defenders resolve to an empty list, so the callback records the play with
    // no defenders.
    return view == null
        ? Single.just(new ArrayList<Defender>())
        : DefenderFactory.createDefenders(fielderSelections, includeE, view::selectPositions, state, playerStore);
  }

  private void handleHomeRunLocation(final BaseballEvent.BallInPlay ballInPlayEvent, final BatterOutType outType, final List<BaseballEvent> events) {
    ScoringView view = getView();
    if (view != null) {
      view.homeRunLocationSelected().subscribe(new Subscriber<HomeRunLocation>() {
        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
          // A staged runner transaction is discarded on failure; session errors are not logged.
          if(RunnerUtils.isRunnerEvent(ballInPlayEvent)) {
            actions.clearEvents();
          }
          if (!SessionException.class.isInstance(e)) {
            timber.log.Timber.e(e);
          }
        }

        @Override public void onNext(HomeRunLocation loc) {
          // The location is written into the ball-in-play event, which is already in events,
          // before the batch is added with no defender selection.
          ballInPlayEvent.setHomeRunLocation(loc);
          if (events.size() == 1) {
            LoggedException.report("Handling defenders for a single event. Probably need to add a pitch event");
          }
          actions.addBatterOut(events, outType);
        }
      });
    }
  }

  private void refreshPitchAction(ScorekeepingState state) {
    ScoringView view = getView();
    if (view != null) {
      view.showPitch(state.getPitchActionContext());
    }
  }

  /**
   * Resolves each position's player id through the given store rather than the field, because
   * applyUpdate calls this before storing the new store.
   */
  private void updateFielders(ScorekeepingState state, PlayerReadStore playerStore) {
    Map<Position, UIPlayer> fielders = new HashMap<>();
    for (Map.Entry<Position, String> fielderEntry : state.currentFielders().entrySet()) {
      fielders.put(fielderEntry.getKey(), playerStore.getPlayer(fielderEntry.getValue()));
    }
    if (isViewAttached()) {
      getView().showFielderPositions(fielders);
    }
  }

  /**
   * A null index means a new slot appended after the current display length; for example, 9 shown
   * batters give index 9. Roster players outside the lineup lead to the view prompt, while an
   * empty bench goes through fillLineup's player picker.
   */
  private void fillLineupSlot(final Integer currentIndex, final boolean shouldPreserve) {
    String teamId = currentTeam.getId();
    final int lineupIndex = currentIndex != null ? currentIndex : state.currentLineupDisplayLength();
    boolean hasBench = RosterUtils.getNotInLineup(teamId, playerStore.getRoster(teamId), state).size() > 0;
    if (hasBench) {
      promptLineupFill(teamId, lineupIndex, shouldPreserve);
    } else {
      fillLineup(teamId, currentIndex, lineupIndex);
    }
  }

  private void promptLineupFill(String teamId, int lineupIndex, boolean preserveRunners) {
    ScoringView view = getView();
    if (view != null) {
      view.showRunnerAdvance(teamId, lineupIndex, preserveRunners);
    }
  }

  private void fillLineup(final String teamId, final Integer currentIndex, final int lineupIndex) {
    final ScoringView view = getView();
    if (view == null) {
      return;
    }
    final boolean streetBall = currentTeam.isOrphanTeam();
    // The view is given a one-based slot number. For an orphan team, a null pick shows a message
    // and is dropped.
    view.selectPlayer(lineupIndex + 1, teamId, streetBall)
        .filter(raw -> {
          if (streetBall && raw == null) {
            view.showMessage(teamId);
            return false;
          }
          return true;
        })
        .flatMap(player -> actions.savePlayer(player).isEmpty().map(new PlayerSelectFunc(player)))
        .subscribe(player -> {
          List<BaseballEvent> fillEvents = new ArrayList<BaseballEvent>();
          fillEvents.add(new BaseballEvent.FillLineupIndex(teamId, player.id, lineupIndex));
          // Appending also moves the lineup cursor to the new slot; filling an existing slot
          // leaves the cursor where it is.
          if (currentIndex == null) {
            fillEvents.add(new BaseballEvent.GotoLineupIndex(teamId, lineupIndex));
          }
          actions.addEvents(fillEvents);
          refreshPitchAction(state);
        }, error -> {
          view.hideKeyboard();
        });
  }

  private void resolveOutEvents(List<BaseballEvent> events, BatterOutType outType) {
    // Defender choice depends only on the last event; an ERROR result passes includeE as true.
    BaseballEvent lastEvent = events.get(events.size() - 1);
    boolean willIncludeE = isErrorBallInPlay(lastEvent);
    loadDefenders(selectFielders(lastEvent), willIncludeE).subscribe(createDefenderCallback(events, outType));
  }

  private SingleSubscriber<List<Defender>> createDefenderCallback(final List<BaseballEvent> events, final BatterOutType outType) {
    final BaseballEvent lastEvent = events.get(events.size() - 1);
    // The last event must implement Defendable, otherwise this cast throws ClassCastException
    // before any subscriber exists.
    final BaseballEvent.Defendable defendable = (BaseballEvent.Defendable) lastEvent;
    return new SingleSubscriber<List<Defender>>() {
      @Override public void onError(Throwable e) {
        if(RunnerUtils.isRunnerEvent(lastEvent)) {
          actions.clearEvents();
        }
        // Session errors, whether direct or as the cause, are not logged.
        if (!SessionException.class.isInstance(e) && !SessionException.class.isInstance(e.getCause())) {
          timber.log.Timber.e(e);
        }
      }

      @Override public void onSuccess(List<Defender> defenders) {
        defendable.setDefenders(defenders);
        if (events.size() == 1) {
          LoggedException.report("Handling defenders for a single event. Probably need to add a pitch event");
        }
        // A sacrifice bunt with a single runner out also records the batter out at first, through
        // an extra base-running event appended to the caller's list.
        if(lastEvent instanceof BaseballEvent.BallInPlay
            && ((BaseballEvent.BallInPlay) lastEvent).getResult() == BallInPlayResult.SACRIFICE_BUNT
            && outType == BatterOutType.SINGLE_RUNNER_OUT) {
          events.add(new BaseballEvent.BaseRunning(BaseRunningPlayType.OUT_ON_LAST_PLAY, Base.FIRST,
              state.currentBatterId(), null, null));
        }
        actions.addBatterOutWithEvent(events, outType, lastEvent);
      }
    };
  }

  private void handlePitchMenuSelection(PitchMenuState.PitchResultState pitchResultState) {
    // An empty list is reported and ignored, since routing needs the last event.
    if (pitchResultState.events.size() == 0) {
      LoggedException.report("Pitch menu selection with 0 events");
      return;
    }
    ScoringView view = getView();
    if (view == null) {
      return;
    }
    // With no batter set, the count is reset and the selection is dropped.
    if (state.currentBatterId() == null) {
      view.resetCount();
      return;
    }
    List<BaseballEvent> events = pitchResultState.events;
    BaseballEvent lastEvent = events.get(events.size() - 1);
    BatterOutType outType = pitchResultState.outType;
    if(RunnerUtils.isRunnerEvent(lastEvent)) {
      // Runner events are staged in a transaction until the runners are placed.
      actions.startEventTransaction();
    }

    // The last event decides the route: ball-in-play goes through defender or home-run-location
    // selection, and a pitch resets the count only when it advances runners.
    switch (lastEvent.getEventCode()) {
      case BALL_IN_PLAY:
        view.resetCount();
        routeOutEvents(pitchResultState.events, outType);
        break;
      case PITCH:
        BaseballEvent.Pitch pitch = (BaseballEvent.Pitch) lastEvent;
        if(pitch.isAdvancesRunners()) {
          view.resetCount();
        }
        actions.addBatterOut(pitchResultState.events, outType);
        break;
      // BALK falls through to default, so it resets the count and then adds the events like any
      // other code.
      case BALK:
        view.resetCount();
      default:
        actions.addBatterOut(pitchResultState.events, outType);
    }
  }

  private void routeOutEvents(List<BaseballEvent> events, BatterOutType outType) {
    BaseballEvent lastEvent = events.get(events.size() - 1);
    if (lastEvent instanceof BaseballEvent.BallInPlay) {
      BaseballEvent.BallInPlay ballInPlay = (BaseballEvent.BallInPlay) lastEvent;
      // Home runs need a location first; other results go straight to defender selection.
      if (ballInPlay.getResult() == BallInPlayResult.HOME_RUN) {
        handleInPlayEvent(ballInPlay, outType, events);
        return;
      }
    }
    resolveOutEvents(events, outType);
  }

  private void handleInPlayEvent(final BaseballEvent.BallInPlay ballInPlayEvent, final BatterOutType outType, final List<BaseballEvent> events) {
    // An in-the-park home run is handled like other plays with defenders; any other or missing
    // location asks the view for one.
    if (ballInPlayEvent.getHomeRunLocation() != null) {
      switch (ballInPlayEvent.getHomeRunLocation()) {
        case IN_THE_PARK:
          resolveOutEvents(events, outType);
          break;
        default:
          handleHomeRunLocation(ballInPlayEvent, outType, events);
          break;
      }
    } else {
      handleHomeRunLocation(ballInPlayEvent, outType, events);
    }
  }

  private boolean isErrorBallInPlay(BaseballEvent event) {
    return BaseballEvent.BallInPlay.class.isInstance(event)
        && ((BaseballEvent.BallInPlay) event).getResult() == BallInPlayResult.ERROR;
  }

  private UIPlayer currentPlayer(boolean isPitcher) {
    return isPitcher
        ? this.playerStore.getPlayer(state.currentFielder(Position.PITCHER))
        : this.playerStore.getPlayer(state.currentBatterId());
  }

  private void applyUpdate(ScorekeepingUpdate update) {
    ScoringView scoringView = getView();
    if (scoringView == null) {
      return;
    }
    // A new state with a pitch action context clears the view's pitch selection.
    if (update.getState().getPitchActionContext() != null) {
      scoringView.clearPitchState();
    }
    // While dragging, the count resets when the batter left or changed, e.g. previous batter A and
    // new batter B, or a null new batter. With the same batter, or none before, the pitch actions
    // are redrawn from the new state.
    if (scoringView.isDragging()) {
      String oldBatter = update.getPreviousState().currentBatterId();
      String newBatter = update.getState().currentBatterId();
      if (newBatter == null || oldBatter != null && !oldBatter.equals(newBatter)) {
        scoringView.resetCount();
      } else {
        refreshPitchAction(update.getState());
      }
    }
    Team.ShortFielderType shortFielderType = update.getScorekeepingSettings().getShortFielderType();
    if (shortFielderType != this.shortFielderType) {
      this.shortFielderType = shortFielderType;
      scoringView.setFielderType(shortFielderType);
    }
    updateFielders(update.getState(), update.getPlayerReadStore());
    ownedTeam = update.getOwnedTeam();
    Team homeTeam = update.getHomeTeam();
    // The batting team is the home team when its id matches battingTeamId, otherwise the away
    // team; the lineup prompts use this team.
    currentTeam = update.getState().battingTeamId().equals(homeTeam.getId()) ? homeTeam : update.getAwayTeam();
    // Fields are assigned after the view work above, so that work reads the update rather than the
    // previous fields.
    state = update.getState();
    playerStore = update.getPlayerReadStore();
    stateAccessor = update.getStateAccessor();
    settings = update.getScorekeepingSettings();
    timber.log.Timber.i("Updating undo/redo validity");
    scoringView.setControlsEnabled(actions.isHomeTeamBatting());
    scoringView.setFieldingEnabled(actions.canUndo());
  }

  private void fillCurrentBatter(boolean shouldPreserve) {
    // With no current slot and at least six batters listed, the user is asked about the end of the
    // lineup; nine listed gives slot ten in the prompt. Otherwise the current or a new slot is
    // filled.
    if (state.currentBatterIndex() == null && state.currentLineupDisplayLength() >= 6) {
      promptEndOfLineup();
    } else {
      fillLineupSlot(state.currentBatterIndex(), shouldPreserve);
    }
  }

  private void promptEndOfLineup() {
    String teamId = currentTeam.getId();

    getView().confirmRunnerAdvance(currentTeam.getName(), state.currentLineupDisplayLength() + 1)
             .subscribe(endOfGame -> {
               // A null answer does nothing. True returns the cursor to slot 0 and confirms the
               // end of the lineup in one batch, and false appends a new slot while keeping
               // runners.
               if (endOfGame == null) {
                 return;
               }
               if (endOfGame) {
                 List<BaseballEvent> events = new ArrayList<>();
                 events.add(new BaseballEvent.GotoLineupIndex(teamId, 0));
                 events.add(new BaseballEvent.ConfirmEndOfLineupEvent(teamId));
                 actions.addEvents(events);
               } else {
                 fillLineupSlot(null, true);
               }
             }, timber.log.Timber::e);
  }
  /** True when the own team is at bat in the last applied update. */
  public boolean isOwnedTeamBatting() {
    // False until an update has set both teams.
    return ownedTeam != null && currentTeam != null && ownedTeam.getId().equals(currentTeam.getId());
  }
}
