/*
 * Keeps a scorekeeping game in step across the in-process engine (bridge), the persisted event
 * stream (streamStore) and the player store, and publishes the resulting state to observers.
 * Outside a transaction, each scoring input is persisted first, then pushed to the bridge; the
 * latest computed state is then fetched, emitted on stateSubject and written back through
 * updateState. While the transaction flag is set, events go to the bridge's scratch area and are
 * staged locally, and are later committed as one event or discarded. Undo and redo use two local
 * stacks of UndoAction: player renames and placeholder activations are reversed through the player
 * store, and engine changes through UNDO/REDO meta events. Read queries go to the bridge's latest
 * state, and most of them deliver on the Android main thread.
 */
package com.gc.androidbats.scorekeeping;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.base.exceptions.ErrorCodeException;
import com.gc.androidbats.scorekeeping.model.PlaceholdersManager;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.PlayerStore;
import com.gc.androidbats.scorekeeping.model.ScorekeepingStateContainer;
import com.gc.androidbats.scorekeeping.model.StreamStore;
import com.gc.androidbats.scorekeeping.ui.model.GameLineups;
import com.gc.androidbats.scorekeeping.ui.model.ParcelableLineup;
import com.gc.androidbats.scorekeeping.ui.model.ScorekeepingSettings;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.androidbats.shared.ui.settings.GameSettings;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.RunnerOutActionContext;
import com.gc.sabertooth.baseball.models.state.RunnerSafeActionContext;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.baseball.models.state.SprayChartData;
import com.gc.sabertooth.baseball.models.state.TeamLineup;
import com.gc.sabertooth.baseball.models.state.playbyplay.AtBatsSinceIndex;
import com.gc.sabertooth.baseball.models.state.playbyplay.FullPlayByPlay;
import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;
import com.gc.sabertooth.baseball.models.state.stats.FullInningStats;
import com.gc.sabertooth.baseball.models.state.stats.Linescore;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;
import com.gc.sabertooth.bridge.ComponentStream;
import com.gc.sabertooth.bridge.MetaEventCode;
import com.gc.sabertooth.bridge.SabertoothEvent;
import com.gc.sabertooth.bridge.UndoRedoAvailability;

import app.util.BridgeFactory;
import app.util.DefaultValues;
import app.util.ListUtils;
import app.util.LoggedException;
import app.util.StringUtils;
import transcoder.EventSink;
import transcoder.SabertoothTranscoder;
import com.google.gson.Gson;
import com.jakewharton.rxrelay.BehaviorRelay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * Implements ScorekeepingComponent. Several interface methods are backed by behaviour other than
 * their names suggest, so read each method's body before relying on it.
 */
public class ScorekeepingManager2 implements ScorekeepingComponent {
  /**
   * Replaced wholesale by applySettings. It starts out built from the home team and the stream
   * store.
   */
  private ScorekeepingSettings settings;
  Team homeTeam;
  Team awayTeam;
  /**
   * Always holds a value, seeded in the constructor, so the blocking first() reads in this class
   * return at once instead of waiting.
   */
  private BehaviorSubject<ScorekeepingStateContainer> stateSubject;
  /**
   * The last undo/redo availability the bridge reported for the MAIN stream.
   * refreshUndoRedoTransformer resets it to (false, false) while a push is in flight.
   */
  private UndoRedoAvailability undoRedoAvailability;
  SabertoothTranscoder bridge;
  private final StreamStore streamStore;
  private PlayerStore playerStore;
  /**
   * When true, new events go to bridge scratch and stagedEvents instead of being persisted, and
   * both canUndo and isHomeTeamBatting return false.
   */
  private boolean inTransaction = false;
  /**
   * Events pushed to scratch during the current transaction, in order. nextInning commits them and
   * clearEvents drops them.
   */
  private List<BaseballEvent> stagedEvents = new ArrayList<>();
  /**
   * Set to true as soon as an event is submitted, and back to false once applyPushed emits the new
   * state. It starts false.
   */
  private BehaviorRelay<Boolean> changeSubject;
  /**
   * Local undo history. When it is empty, undo falls back to a bare UNDO meta event if the bridge
   * reports one is available.
   */
  private Stack<UndoAction> undoStack = new Stack<>();
  private Stack<UndoAction> redoStack = new Stack<>();

  public ScorekeepingManager2(SabertoothTranscoder bridge,
      PlayerStore playerStore,
      StreamStore streamStore,
      Team homeTeam,
      Team awayTeam,
      String eventsString,
      Lineup homeLineup,
      Lineup awayLineup) {
    this.undoRedoAvailability = new UndoRedoAvailability(false, false);
    this.bridge = bridge;
    this.homeTeam = homeTeam;
    this.awayTeam = awayTeam;
    this.playerStore = playerStore;
    this.streamStore = streamStore;
    changeSubject = BehaviorRelay.create(false);

    // Seeds the bridge before the state subscriptions below, so the first latest-state emission
    // reflects the loaded or newly created game.
    initializeGame(eventsString, homeLineup, awayLineup);

    // An empty state built from the team ids, so stateSubject has a value before the bridge's real
    // state arrives.
    ScorekeepingState initialState = ScorekeepingState.createFullGameState(homeTeam.getId(),
        awayTeam.getId());

    stateSubject =
        BehaviorSubject.create(new ScorekeepingStateContainer(null, null, initialState, true));

    GameSettings.Builder settingsBuilder = GameSettings.builder();
    settingsBuilder.fromTeam(homeTeam);
    settingsBuilder.fromStreamStore(streamStore);
    GameSettings settings = settingsBuilder.build();

    this.settings = new ScorekeepingSettings(settings);

    // Runs asynchronously. Until it emits, both flags stay false, so canUndo and isHomeTeamBatting
    // depend only on the local stacks.
    bridge.fetchUndoRedoAvailability(ComponentStream.MAIN)
        .subscribe(undoRedoAvailability -> this.undoRedoAvailability = undoRedoAvailability,
            Timber::e);

    ((EventSink) bridge.getLatestState())
        .getState()
        .subscribe(
            (state) -> stateSubject.onNext(new ScorekeepingStateContainer(null, null, state, true)),
            Timber::e);

    // Each later player change re-emits the current container through playerUpdate, so observers
    // redraw player data without any engine change.
    playerStore.monitorPlayerChanges()
        .skip(1) // skip the initial emission
        .subscribe((players) -> stateSubject.onNext(stateSubject.toBlocking().first().playerUpdate()),
            Timber::e);
  }

  /**
   * Gathers the batters, fielders, DH map and DP/flex ids for one team from the state. The state
   * must hold a lineup entry for teamId, because getBatters is called on whatever get returns.
   */
  private ParcelableLineup buildLineup(String teamId, ScorekeepingState state) {
    return new ParcelableLineup(teamId, ((TeamLineup) state.getLineups().get(teamId)).getBatters(),
        (Map) state.getFielders().get(teamId), (Map) state.getDhsMap().get(teamId),
        state.getDpFlexMap().getDpId(teamId), state.getDpFlexMap().getFlexId(teamId));
  }

  /**
   * Clears the deleted mark on each placeholder, merging the calls so they run together, and sends
   * a REDO meta event to re-apply the activation transaction that saveState pushed. The meta event
   * is issued before the player updates are subscribed.
   */
  private void redoPlaceholders(UndoAction.Placeholders redoAction) {
    Observable<Void> redoOp = Observable.empty();
    for (UIPlayer player : redoAction.placeholderPlayers) {
      redoOp = redoOp.mergeWith(playerStore.markPlayerNotDeleted(player.id));
    }

    redoMetaEvent();
    redoOp.subscribe(Actions.empty(), (Action1<Throwable>) Timber::e);
  }

  /**
   * Re-saves the player as it was after the rename, reversing undoRename.
   */
  private void redoRename(UndoAction.Rename redoAction) {
    playerStore.savePlayer(redoAction.playerAfterAction).subscribe((Actions.empty()), Timber::e);
  }

  /**
   * Any newly recorded action discards the redo history, so redo only replays actions undone since
   * the last new one.
   */
  private void recordUndoAction(UndoAction undoAction) {
    redoStack.clear();
    undoStack.push(undoAction);
  }

  /**
   * Deletes every stored event first when the game is already COMPLETE. thenAction runs only on
   * completion, so if persisting fails the bridge never receives the event.
   */
  private void persistEvent(SabertoothEvent event, Action0 thenAction) {
    deleteEventsIfComplete()
        .andThen(streamStore.pushEvent(event))
        .subscribe(Actions.empty(), Timber::e, thenAction);
  }

  /**
   * A blank string or "[]" starts a new game. Any other value is passed to the bridge as-is and is
   * not written to the stream store again.
   */
  private void initializeGame(String eventsString, Lineup homeLineup, Lineup awayLineup) {
    if (StringUtils.isBlank(eventsString) || eventsString.equals("[]")) {
      // New Game
      BaseballEvent setTeamEvent = new BaseballEvent.SetTeams(homeTeam.getId(), awayTeam.getId());
      setTeamEvent.setComponentStream(ComponentStream.HEAD);

      List<BaseballEvent> setLineupEvents = new ArrayList<>();
      if (homeLineup != null) setLineupEvents.addAll(BridgeFactory.buildLineupEvents(homeLineup));
      if (awayLineup != null) setLineupEvents.addAll(BridgeFactory.buildLineupEvents(awayLineup));

      // await blocks until the bridge has applied SetTeams, so the lineup events pushed next find
      // both teams set.
      bridge.push(setTeamEvent).await();
      streamStore.pushEvent(setTeamEvent).subscribe(Actions.empty(), Timber::e);

      // push and save all lineup events as a single transaction
      if (setLineupEvents.size() > 0) {
        BaseballEvent.Transaction setLineupsTransaction = new BaseballEvent.Transaction(setLineupEvents);
        bridge.push(setLineupsTransaction).await();
        streamStore.pushEvent(setLineupsTransaction).subscribe(Actions.empty(), Timber::e);
      }
    } else {
      // Load persisted game
      bridge.push(eventsString)
          .subscribe(Actions.empty(), Timber::e);
    }
  }

  /**
   * Waits for op, emits one null so the transformer can run, refreshes undo/redo availability,
   * fetches the latest state, publishes it with the triggering event and out type, and then
   * persists it through updateState. If op fails, the error is only logged: no state is emitted
   * and changeSubject stays true.
   */
  private void applyPushed(Completable op, SabertoothEvent event, BatterOutType outType) {
    op.andThen(Observable.<Void>just(null))
        .compose(refreshUndoRedoTransformer())
        .flatMap(opresult -> ((EventSink) bridge.getLatestState())
            .getState()
            .toObservable())
        .doOnNext(scorekeepingState -> {
          // The event and outType let observers tell what changed. Callers pass a meta event for
          // undo, redo and scratch clearing.
          stateSubject.onNext(new ScorekeepingStateContainer(event, outType, scorekeepingState));
          changeSubject.call(false);
        })
        .flatMap(bundle -> {
          return streamStore.updateState(bundle);
        })
        .subscribe(Actions.empty(), Timber::e);
  }

  /**
   * Mirrors redoPlaceholders: marks each placeholder deleted and sends an UNDO meta event for the
   * activation transaction.
   */
  private void undoPlaceholders(UndoAction.Placeholders undoAction) {
    Observable<Void> undoOp = Observable.empty();
    for (UIPlayer placeholder : undoAction.placeholderPlayers) {
      undoOp = undoOp.mergeWith(playerStore.markPlayerDeleted(placeholder.id));
    }

    undoMetaEvent();
    undoOp.subscribe(Actions.empty(), (Action1<Throwable>) Timber::e);
  }

  /**
   * Restores the saved copy of the player from before the rename.
   */
  private void undoRename(UndoAction.Rename undoAction) {
    playerStore.savePlayer(undoAction.playerBeforeAction).subscribe((Actions.empty()), Timber::e);
  }

  /**
   * Returns the component stream that all events share, or null for an empty list, and throws on a
   * mismatch. A null stream before the first non-null one is skipped: [null, MAIN] gives MAIN,
   * while [MAIN, HEAD] throws.
   */
  private ComponentStream commonStream(List<BaseballEvent> events) {
    ComponentStream stream = null;
    for (BaseballEvent event : events) {
      if (stream == null) {
        stream = event.getComponentStream();
        continue;
      }

      ComponentStream newStream = event.getComponentStream();
      if (newStream != stream)
          throw new RuntimeException("Component streams " + stream + " and " +
          event.getComponentStream() + " differ");
    }
    return stream;
  }

  /**
   * The reset to (false, false) happens when compose applies the transformer, before anything is
   * subscribed. For each upstream item it fetches MAIN availability, stores it, and maps the item
   * back to null.
   */
  private Observable.Transformer<Void, Void> refreshUndoRedoTransformer() {
    return opResult -> {
      undoRedoAvailability = new UndoRedoAvailability(false, false);

      return opResult.flatMap(result -> bridge.fetchUndoRedoAvailability(ComponentStream.MAIN)
          .toObservable())
          .doOnError(Timber::e)
          .doOnNext(ignored -> undoRedoAvailability = ignored)
          .map(ignored -> null);
    };
  }

  /**
   * Only a COMPLETE game triggers deletion. Any other status completes at once.
   */
  private Completable deleteEventsIfComplete() {
    if (streamStore.getStream().getPlayStatus() == Game.PlayStatus.COMPLETE) {
      return deleteAllEvents();
    } else return Completable.complete();
  }

  /**
   * Wraps every event the bridge holds in one DeleteEvent on the TAIL stream, and sends it to the
   * store and the bridge concurrently through merge. A null or empty list completes without
   * pushing anything.
   */
  private Completable deleteAllEvents() {
    return bridge.fetchEvents().flatMapCompletable(events -> {
      if (events == null || events.size() == 0) return Completable.complete();

      SabertoothEvent.DeleteEvent deleteEvent = new SabertoothEvent.DeleteEvent(events);
      deleteEvent.setComponentStream(ComponentStream.TAIL);
      return Completable.merge(streamStore.pushEvent(deleteEvent)
          .toCompletable(), bridge.push(deleteEvent));
    });
  }

  /**
   * Raises the change flag, persists REDO, then pushes it and refreshes state with REDO as the UI
   * event and no out type.
   */
  private void redoMetaEvent() {
    SabertoothEvent.MetaEvent redo = new SabertoothEvent.MetaEvent(MetaEventCode.REDO);
    changeSubject.call(true);
    persistEvent(redo, () -> applyPushed(bridge.push(redo), redo, null));
  }

  private void undoMetaEvent() {
    SabertoothEvent.MetaEvent undo = new SabertoothEvent.MetaEvent(MetaEventCode.UNDO);
    changeSubject.call(true);
    persistEvent(undo, () -> applyPushed(bridge.push(undo), undo, null));
  }

  @Override
  public ScorekeepingSettings getSettings() {
    return settings;
  }

  @Override
  public Observable<Void> saveState(int numPlaceholders, String side, ScorekeepingState state) {
    // Looks up the placeholders for this side. A count other than numPlaceholders fails with the
    // number actually found: asking for 3 and finding 2 yields ErrorCodeException(2).
    List<UIPlayer> previousPlaceholders =
        PlaceholdersManager.getPlaceholderPlayers(numPlaceholders, side, playerStore);
    Observable<Void> opResult;
    if (previousPlaceholders.size() != numPlaceholders) {
      opResult = Observable.error(new ErrorCodeException(previousPlaceholders.size())).map(placeHolder -> null);
    } else {
      BaseballEvent.Transaction resolveRequiredPlayersEvent =
          PlaceholdersManager.activationEventForPlayers(previousPlaceholders, side, state);
      // Nothing runs until the caller subscribes. Once the players are saved, the activation
      // transaction is persisted and pushed, its first inner event is reported to the UI, and the
      // undo record is added only after persistence completes.
      opResult = playerStore.savePlayers(previousPlaceholders)
          .doOnCompleted(() -> persistEvent(resolveRequiredPlayersEvent, () -> {
            applyPushed(bridge.push(resolveRequiredPlayersEvent),
                (SabertoothEvent) resolveRequiredPlayersEvent.getEvents().get(0), null);
            recordUndoAction(new UndoAction.Placeholders(previousPlaceholders));
          }));
    }
    return opResult
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<FullInningStats> getInningStats(Integer inning) {
    return ((EventSink) bridge.getLatestState()).getInningStats(inning).observeOn(AndroidSchedulers.mainThread()).toObservable();
  }

  @Override
  public Observable<AtBatsSinceIndex> getAtBatsSince(String idWhoBlew) {
    return  ((EventSink) bridge.getLatestState()).getAtBatsSince(idWhoBlew).observeOn(AndroidSchedulers.mainThread()).toObservable();
  }

  @Override
  public Observable<RunnerSafeActionContext> getRunnerSafeAction(String playerId,
      Base base) {
    return  ((EventSink) bridge.getLatestState()).getRunnerSafeAction(playerId, base).observeOn(AndroidSchedulers.mainThread()).toObservable();
  }

  @Override
  public Single<Double> getStatValue(String playerID, SabertoothStats.StatCategory sc, String key) {
    // A null stat comes back as 0.0. Unlike the neighbouring queries, this result is not moved to
    // the main thread.
    return ((EventSink) bridge.getLatestState()).getStatValue(playerID, sc, key).map(d -> DefaultValues.orDefault(
        d, 0.0));
  }

  @Override
  public Single<Double> getTeamStatValue(String key,
                                          String who,
                                          SabertoothStats.StatCategory sc,
                                          String playerKey) {
    return ((EventSink) bridge.getLatestState()).getTeamStatValue(key, who, sc, playerKey).map(d -> DefaultValues.orDefault(
        d, 0.0));
  }

  @Override
  public void applySettings(ScorekeepingSettings settings) {
    // Re-emits the current container through settingsUpdate, so observers redraw with the new
    // settings without an engine change.
    this.settings = settings;

    ScorekeepingStateContainer container = stateSubject.toBlocking().first().settingsUpdate();
    stateSubject.onNext(container);
  }

  @Override
  public void addEvent(BaseballEvent newEvent) {
    // Pushes a single event with no out type.
    pushEventAndType(newEvent, null);
  }

  @Override
  public void addEvents(List<BaseballEvent> newEvents) {
    addBatterOut(newEvents, null);
  }

  @Override
  public void addBatterOut(List<BaseballEvent> newEvents, BatterOutType outType) {
    // The last event becomes the one reported to the UI: for [a, b, c] the UI sees c. An empty
    // list is only logged.
    if (newEvents.size() > 0) addBatterOutWithEvent(newEvents, outType,
        newEvents.get(newEvents.size() - 1));
    else Timber.e("pushEvents called with list of length 0");
  }

  @Override
  public void addBatterOutWithEvent(List<BaseballEvent> newEvents, BatterOutType outType,
      BaseballEvent uiEvent) {
    if (newEvents.size() > 0) {
      changeSubject.call(true);

      // Inside a transaction the events go only to scratch. Nothing is persisted and no undo
      // record is made until nextInning commits them.
      if (inTransaction) {
        applyPushed(bridge.pushToScratch(newEvents), uiEvent, outType);
        stagedEvents.addAll(newEvents);
      } else {
        SabertoothEvent toBePersisted;
        Completable bridgeInsertion;
        // One event is stored as itself. Several are wrapped in one Transaction tagged with their
        // shared stream, so commonStream throws if their streams differ.
        if (newEvents.size() == 1) {
          toBePersisted = newEvents.get(0);
          bridgeInsertion = bridge.push((BaseballEvent) newEvents.get(0));
        } else {
          BaseballEvent.Transaction transactionEvent = new BaseballEvent.Transaction(newEvents);
          toBePersisted = transactionEvent;
          transactionEvent.setComponentStream(commonStream(newEvents));
          bridgeInsertion = bridge.push(transactionEvent);
        }

        // The undo record is added only after the event is persisted, inside the completion
        // action.
        persistEvent(toBePersisted, () -> {
          applyPushed(bridgeInsertion, uiEvent, outType);
          recordUndoAction(new UndoAction.Sabertooth());
        });
      }
    } else Timber.e("pushEvents called with list of length 0");
  }

  @Override
  public PlayerReadStore getPlayerReadStore() {
    return playerStore;
  }

  @Override
  public Observable<RunnerOutActionContext> getRunnerOutAction(String whoOutID, Base base) {
    return  ((EventSink) bridge.getLatestState()).getRunnerOutAction(whoOutID, base).observeOn(AndroidSchedulers.mainThread()).toObservable();
  }

  @Override
  public Observable<Void> saveEvents(List<BaseballEvent> events) {
    Observable<Void> gameOverOp;
    // Pauses the game clock before anything else, in both branches.
    streamStore.setGameClock(streamStore.getGameClock().pause().build());
    // if there aren't any events, just run gameOver
    if (ListUtils.isNullOrEmpty(events)) {
      gameOverOp = streamStore.gameOver();
    } else {
      SabertoothEvent transactionEvent = new BaseballEvent.Transaction(events);
      transactionEvent.setComponentStream(commonStream(events));
      // defaultIfEmpty makes sure gameOver still runs if pushEvent completes without emitting.
      // These events are stored but never pushed to the bridge.
      gameOverOp = Observable.just(transactionEvent)
          .flatMap(streamStore::pushEvent)
          .defaultIfEmpty(null)
          .flatMap(e -> streamStore.gameOver());
    }

    // All bridge events are deleted from the stream before the final transaction and gameOver run.
    return deleteAllEvents().andThen(gameOverOp).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Single-event counterpart of addBatterOutWithEvent: staged to scratch inside a transaction,
   * otherwise persisted, pushed and recorded for undo.
   */
  public void pushEventAndType(BaseballEvent newEvent, BatterOutType outType) {
    changeSubject.call(true);

    if (inTransaction) {
      applyPushed(bridge.pushToScratch(newEvent), newEvent, outType);
      stagedEvents.add(newEvent);
    } else {
      persistEvent(newEvent, () -> {
        applyPushed(bridge.push(newEvent), newEvent, outType);
        recordUndoAction(new UndoAction.Sabertooth());
      });
    }
  }

  @Override
  public Observable<ScorekeepingStateContainer> observeState() {
    return stateSubject.asObservable().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public ScorekeepingStateContainer getState() {
    // Returns at once, because stateSubject always holds a value.
    return stateSubject.asObservable().toBlocking().first();
  }

  @Override
  public Observable<Boolean> checkGameStatus() {
    // Replays the latest flag: true while a submitted event has not yet produced a new state,
    // false afterwards.
    return changeSubject.asObservable();
  }

  @Override
  public boolean isInningOver() {
    // Reports only whether an event transaction is open.
    return inTransaction;
  }

  @Override
  public Observable<Linescore> getLinescore() {
    return ((EventSink) bridge.getLatestState()).getLinescore().observeOn(AndroidSchedulers.mainThread()).toObservable();
  }

  @Override
  public Observable<SabertoothStats> getStats() {
    return ((EventSink) bridge.getLatestState()).getStats().observeOn(AndroidSchedulers.mainThread()).toObservable();
  }

  @Override
  public Observable<AggregateBoxscore> getBoxscore() {
    return  ((EventSink) bridge.getLatestState()).getBoxscore().observeOn(AndroidSchedulers.mainThread()).toObservable();
  }

  @Override
  public void redo() {
    // Guarded by canUndo, which is actually redo availability. With an empty redo stack, a bare
    // REDO is sent and a Sabertooth record is pushed so the step can be undone later.
    if (canUndo()) {
      if (redoStack.isEmpty()) {
        redoMetaEvent();
        undoStack.push(new UndoAction.Sabertooth());
      } else {
        // The action moves back onto the undo stack before it is re-applied, keeping the two
        // stacks in step.
        UndoAction redoAction = redoStack.pop();
        undoStack.push(redoAction);

        switch (redoAction.type) {
          case SABERTOOTH:
            redoMetaEvent();
            break;
          case RENAME:
            redoRename((UndoAction.Rename) redoAction);
            break;
          case PLACEHOLDERS:
            redoPlaceholders((UndoAction.Placeholders) redoAction);
        }
      }
    } else {
      LoggedException.report("Can't Redo");
    }
  }

  @Override
  public void clearEvents() {
    // Closes the transaction with nothing persisted and no undo record. Called outside a
    // transaction, it only reports.
    if (inTransaction) {
      // drop the scratch events and report them to the UI as an undo
      applyPushed(bridge.clearScratch(), new SabertoothEvent.MetaEvent(MetaEventCode.UNDO), null);
      stagedEvents.clear();

      inTransaction = false;
    } else {
      LoggedException.report("clearEventTransaction called when not in transaction");
    }
  }

  @Override
  public boolean canUndo() {
    // True outside a transaction when the bridge reports redo, or when a local redo action exists.
    // For example, with the bridge redo flag false and one action on redoStack, it returns true.
    return !inTransaction && (undoRedoAvailability.redo || !redoStack.isEmpty());
  }

  @Override
  public void startEventTransaction() {
    // Opening a transaction again keeps the events already staged and logs them as JSON. The flag
    // is set either way.
    if (inTransaction) {
      LoggedException.report(
          "startEventTransaction called when already in transaction.Staged events: " + new Gson().toJson(
              stagedEvents));
    }
    inTransaction = true;
  }

  @Override
  public Single<String> makeNewStream() {
    return streamStore.makeNewStream();
  }

  @Override
  public boolean isHomeTeamBatting() {
    // Reports undo availability: outside a transaction, when the bridge reports undo or a local
    // undo action exists. endGame uses it as its guard.
    return !inTransaction && (undoRedoAvailability.undo || !undoStack.isEmpty());
  }

  @Override
  public void nextInning() {
    // Commits the staged events: one event as itself, several as a single Transaction. The stored
    // event is then pushed to the main bridge, not scratch, and the container is marked complete
    // through transactionCompletion instead of fetching a new state.
    if (inTransaction) {
      if (stagedEvents.size() > 0) {
        SabertoothEvent toBePersisted;
        Action0 thenAction;

        if (stagedEvents.size() == 1) {
          BaseballEvent stagedEvent = stagedEvents.get(0);
          toBePersisted = stagedEvent;
          thenAction = () -> {
            bridge.push(stagedEvent)
                .andThen(Observable.<Void>just(null))
                .compose(refreshUndoRedoTransformer())
                .doOnNext((ignored) -> {
                  ScorekeepingStateContainer newState =
                      stateSubject.toBlocking().first().transactionCompletion();
                  stateSubject.onNext(newState);
                })
                .subscribe((Actions.empty()), Timber::e);
          };
        } else {
          BaseballEvent.Transaction transaction = new BaseballEvent.Transaction(stagedEvents);
          toBePersisted = transaction;
          thenAction = () -> {
            bridge.push(transaction)
                .andThen(Observable.<Void>just(null))
                .compose(refreshUndoRedoTransformer())
                .doOnNext((ignored) -> {
                  ScorekeepingStateContainer newState =
                      stateSubject.toBlocking().first().transactionCompletion();
                  stateSubject.onNext(newState);
                })
                .subscribe((Actions.empty()), Timber::e);
          };
        }

        persistEvent(toBePersisted, thenAction);
        // The undo record and the clearing of the staged events happen at once, before persistence
        // finishes, unlike in addBatterOutWithEvent.
        recordUndoAction(new UndoAction.Sabertooth());
        stagedEvents.clear();
      } else {
        Timber.e("finishEventTransaction called without any staged events");
      }

      // The transaction closes even when nothing was staged.
      inTransaction = false;
    } else {
      LoggedException.report("finishEventTransaction called when not in transaction");
    }
  }

  @Override
  public void endGame() {
    // Performs an undo, mirroring redo. With an empty undo stack, a bare UNDO is sent and a
    // Sabertooth record goes onto the redo stack.
    if (isHomeTeamBatting()) {
      if (undoStack.isEmpty()) {
        undoMetaEvent();
        redoStack.push(new UndoAction.Sabertooth());
      } else {
        UndoAction undoAction = undoStack.pop();
        redoStack.push(undoAction);

        switch (undoAction.type) {
          case SABERTOOTH:
            undoMetaEvent();
            break;
          case RENAME:
            undoRename((UndoAction.Rename) undoAction);
            break;
          case PLACEHOLDERS:
            undoPlaceholders((UndoAction.Placeholders) undoAction);
        }
      }
    } else {
      LoggedException.report("Can't Undo");
    }
  }

  @Override
  public Observable<FullPlayByPlay> getPlayByPlay() {
    return ((EventSink) bridge.getLatestState()).getPlayByPlay().observeOn(AndroidSchedulers.mainThread()).toObservable();
  }

  @Override
  public Single<SprayChartData> getSprayChartData() {
    return ((EventSink) bridge.getLatestState()).getSprayChartData().observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Observable<Void> savePlayer(UIPlayer savedPlayer) {
    // Reads the stored player before saving, so the Rename record holds the previous version. A
    // player not already in the store gets no undo record.
    UIPlayer statePlayer = getPlayerReadStore().getPlayer(savedPlayer.id);
    return playerStore.savePlayer(savedPlayer)
        .doOnCompleted(() -> {
          if (statePlayer != null) {
            recordUndoAction(new UndoAction.Rename(statePlayer, savedPlayer));
          }
        })
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Single<GameLineups> swapSides() {
    // Both lineups come from the current state before swapSides runs, keyed by the team ids held
    // here. defaultIfEmpty lets map run when swapSides completes without emitting.
    ScorekeepingState state = getState().state;
    ParcelableLineup homeLineup = buildLineup(homeTeam.getId(), state);
    ParcelableLineup awayLineup = buildLineup(awayTeam.getId(), state);

    return streamStore.swapSides()
        .defaultIfEmpty(null)
        .map(ignored -> new GameLineups(homeLineup, awayLineup))
        .toSingle()
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public void tearDown() {
    // Releases the player store only.
    playerStore.tearDown();
  }
}
