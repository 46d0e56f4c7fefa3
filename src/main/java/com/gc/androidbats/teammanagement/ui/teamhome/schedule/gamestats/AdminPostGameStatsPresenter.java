/*
 * Drives the admin post-game stats screen. loadGameStats fetches the game's stream, builds a
 * Bridge from it and pushes the stream key into it, then shows scores, line scores and box-score
 * tables once that load finishes. The load is kept as one cached Completable in loadCompletable,
 * so every later subscription waits on that same single load instead of fetching again. Stats are
 * read from the Bridge's latest state and delivered on the main thread, and each callback rechecks
 * the view because it may be gone by then. A stream the Bridge can't handle becomes a choice
 * between leaving and upgrading.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import android.content.Context;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.util.BridgeFactory;
import app.util.DefaultValues;
import app.util.LoggedException;
import app.util.RxUtils;
import transcoder.EventSink;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.core.ui.OutdatedSabertoothDialog;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.scorekeeping.model.PlayerStore;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.linescore.LinescoreTotals;
import com.gc.androidbats.shared.ui.stattable.BoxscoreTable;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;
import com.gc.sabertooth.bridge.Bridge;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AdminPostGameStatsPresenter extends BasePresenter<AdminPostGameStatsView> implements
    AdminPostGameStatsContract {

  private final TeamRepository repository;
  private final PlayerStore playerStore;
  private final GameWithTeams gameParams;
  private final Context context;
  /**
   * Created by loadGame and null until a stream has been loaded.
   */
  private Bridge bridge;
  /**
   * Set by loadGameStats. Until then it is null, and showTeamTables does nothing.
   */
  private Completable loadCompletable;

  /**
   * The game this screen shows.
   */
  public GameWithTeams getGame() {
    return gameParams;
  }

  public AdminPostGameStatsPresenter(TeamRepository repository, PlayerStore playerStore,
      GameWithTeams gameParams, Context context) {
    this.repository = repository;
    this.playerStore = playerStore;
    this.gameParams = gameParams;
    this.context = context;
  }

  /**
   * Builds the stat table for one team, or returns null when the box score lacks stats, lacks this
   * team's stats or lacks its per-player map. Player names are looked up only for the ids found in
   * that team's stats.
   */
  private DataTable.DataSource buildTeamTable(AggregateBoxscore boxscore, String teamId,
      StatTableType statTableType) {
    if (boxscore.stats == null) {
      return null;
    }
    SabertoothStats.TeamStats teamStats = boxscore.stats.get(teamId);
    if (teamStats == null) {
      return null;
    }
    Map<String, ?> allPlayerStats = teamStats.getAllPlayerStats();
    if (allPlayerStats == null) {
      return null;
    }
    Map<String, String> playerNameMap = buildPlayerNameMap(allPlayerStats.keySet());
    return createTeamTable(boxscore, teamId, statTableType, playerNameMap);
  }

  /**
   * Repeats the null checks and also rejects a null box score, so it holds up without
   * buildTeamTable's guards.
   */
  private static DataTable.DataSource createTeamTable(AggregateBoxscore boxscore, String teamId,
      StatTableType statTableType, Map<String, String> playerNameMap) {
    if (boxscore == null || boxscore.stats == null
        || boxscore.stats.get(teamId) == null
        || boxscore.stats.get(teamId).getAllPlayerStats() == null) {
      return null;
    } else {
      return new BoxscoreTable(boxscore, teamId, statTableType, playerNameMap);
    }
  }

  /**
   * Maps each player id to a display label. A null id is reported and left out. The id "undefined"
   * gets the localized unassigned label. Any other id is looked up in the player store and shown
   * as firstDotLastCommaNumber.
   */
  private Map<String, String> buildPlayerNameMap(Collection<String> allPlayerIds) {
    Map<String, String> playerNameMap = new HashMap<>();
    for (String playerId : allPlayerIds) {
      if (playerId == null) {
        LoggedException.report("Found null player id in playerId list");
      } else if (playerId.equals("undefined")) {
        playerNameMap.put("undefined", context.getString(R.string.unassigned_stats_label));
      } else {
        UIPlayer uiPlayer = playerStore.getPlayer(playerId);
        playerNameMap.put(playerId, uiPlayer.firstDotLastCommaNumber());
      }
    }
    return playerNameMap;
  }

  /**
   * Turns the store's player map into player id to team id for the Bridge; for example, {p1: a
   * player on team A} gives {p1: A}.
   */
  private static Map<String, String> buildTeamIdMap(Map<String, UIPlayer> playerIds) {
    Map<String, String> playerToTeamIdMap = new HashMap<>();
    for (String playerId : playerIds.keySet()) {
      playerToTeamIdMap.put(playerId, playerIds.get(playerId).teamId);
    }
    return playerToTeamIdMap;
  }

  /**
   * Creates the Bridge for this stream, then fetches the stream key and pushes it into the Bridge.
   * An unsupported stream comes back as an error Observable, so the onErrorResumeNext in
   * loadGameStats can offer the upgrade choice.
   */
  private Observable<Void> loadGame(Stream stream) {
    try {
      bridge = BridgeFactory
          .createBridge(
              stream,
              gameParams.game,
              gameParams.getMyTeam(),
              buildTeamIdMap(playerStore.getPlayerMap())
          );
    } catch (BridgeFactory.UnsupportedStreamException e) {
      return Observable.error(e);
    }
    // toSingle needs the key Observable to emit exactly one item. The final map never runs,
    // because a Completable's Observable emits no items; it only changes the type to
    // Observable<Void>.
    return repository.getStreamKey(stream).toSingle().flatMapCompletable(bridge::push).toObservable()
        .map(ignored -> null);
  }

  /**
   * Waits for the shared load, then reads one stat from the latest state. A null stat becomes 0.0,
   * so the zip in lineScoreFor always gets a number.
   */
  private Observable<Double> statValue(String teamId, SabertoothStats.StatCategory category, String statCode) {
    // toSingleDefault turns the load's completion into a single value, so flatMapObservable starts
    // the query only after the load.
    return loadCompletable.toSingleDefault(RxUtils.RxUtilsSingleton.INSTANCE)
        .flatMapObservable(
            __ -> currentState().getStat(teamId, category, statCode).toObservable())
        .map(value -> DefaultValues.orDefault(value, 0.0));
  }

  /**
   * Subscribes three streams to the same load: the inning-by-inning line score, and the
   * runs-hits-errors totals for each team. Only the first shows an error in the view; failures of
   * the totals are only logged.
   */
  private void subscribeLineScores(Completable loadCompletable, final String myTeamId,
      final String opponentTeamId) {
    Subscription gameLineScores = loadCompletable.toSingleDefault(RxUtils.RxUtilsSingleton.INSTANCE)
        .flatMapObservable(__ -> currentState().getLinescore().toObservable())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            linescore -> {
              AdminPostGameStatsView view = getView();
              if (view != null) {
                view.showLinescore(linescore);
              }
            },
            error -> {
              timber.log.Timber.e(error);
              AdminPostGameStatsView view = getView();
              if (view != null) {
                view.showError();
              }
            }
        );
    Subscription myTeamLineScore = loadCompletable.toSingleDefault(RxUtils.RxUtilsSingleton.INSTANCE)
        .flatMapObservable(__ -> lineScoreFor(myTeamId))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            linescoreTotals -> {
              AdminPostGameStatsView view = getView();
              if (view != null) {
                view.showLineScore(linescoreTotals);
              }
            },
            e -> timber.log.Timber.e(e));
    Subscription opponentLineScore = loadCompletable.toSingleDefault(RxUtils.RxUtilsSingleton.INSTANCE)
        .flatMapObservable(__ -> lineScoreFor(opponentTeamId))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            linescoreTotals -> {
              AdminPostGameStatsView view = getView();
              if (view != null) {
                view.showSecondLineScore(linescoreTotals);
              }
            },
            e -> timber.log.Timber.e(e));
    // All three go into compositeSubscription, so they can be cancelled together with the
    // presenter's other work.
    compositeSubscription.add(gameLineScores);
    compositeSubscription.add(myTeamLineScore);
    compositeSubscription.add(opponentLineScore);
  }

  /**
   * Handles the user's answer to the outdated dialog. Exit closes the screen, and upgrade opens
   * the upgrade path and then closes; both do nothing if the view is gone. Any other option
   * throws, which reaches subscribers as an error. Returning an empty Observable lets the load
   * complete without error.
   */
  private Observable<Void> handleOutdatedSelection(OutdatedSabertoothDialog.Option selection) {
    switch (selection) {
      case EXIT_GAME:
        if (isViewAttached()) {
          getView().exit();
        }
        break;

      case UPGRADE_APP:
        if (isViewAttached()) {
          getView().openUpgrade();
          getView().exit();
        }
        break;

      default:
        throw new RuntimeException("Unexpected Selection " + selection);
    }

    return Observable.empty();
  }

  /**
   * Combines runs and hits from offense with errors from defense, truncating each double with
   * intValue. For example, 5.0, 9.0 and 1.0 give LinescoreTotals(5, 9, 1). zip waits for one value
   * from each of the three.
   */
  private Observable<LinescoreTotals> lineScoreFor(final String teamId) {
    return Observable.zip(
        statValue(teamId, SabertoothStats.StatCategory.OFFENSE, "R"),
        statValue(teamId, SabertoothStats.StatCategory.OFFENSE, "H"),
        statValue(teamId, SabertoothStats.StatCategory.DEFENSE, "E"),
        (r, h, e) -> new LinescoreTotals(r.intValue(), h.intValue(), e.intValue())
    );
  }

  /**
   * After the load, passes my team's score first and the opponent's score second to the view.
   */
  private void loadScores(String teamId, String opponentTeamId) {
    Subscription scoresSubscription = loadCompletable.toSingleDefault(RxUtils.RxUtilsSingleton.INSTANCE)
        .flatMapObservable(__ -> currentState().getScores().toObservable())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            scoreMap -> {
              AdminPostGameStatsView view = getView();
              if (view != null) {
                view.showScores(scoreMap.get(teamId), scoreMap.get(opponentTeamId));
              }
            },
            timber.log.Timber::e
        );
    compositeSubscription.add(scoresSubscription);
  }

  /**
   * Returns the Bridge's latest state cast to EventSink, or null when no Bridge has been made.
   * Callers reach it only after the load completes.
   */
  private EventSink currentState() {
    return bridge != null ? (EventSink) bridge.getLatestState() : null;
  }

  /**
   * Shows empty tables of the new type at once, so stats of an earlier type don't linger, then
   * fills both teams' tables from the box score after the load. It can be called again with
   * another type, and it does nothing before loadGameStats has set loadCompletable.
   */
  public void showTeamTables(final StatTableType type, final String myTeamId, final String opponentTeamId) {
    if (loadCompletable == null) {
      return;
    }

    if (isViewAttached()) {
      getView().setFirstTeamStats(BoxscoreTable.createEmpty(myTeamId, type));
      getView().setSecondTeamStats(BoxscoreTable.createEmpty(opponentTeamId, type));
    }

    Subscription statsSubscription = loadCompletable.toSingleDefault(RxUtils.RxUtilsSingleton.INSTANCE)
        .flatMapObservable(__ -> currentState().getBoxscore().toObservable())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(boxScore -> {
          DataTable.DataSource myTeamTable = buildTeamTable(boxScore, myTeamId, type);
          DataTable.DataSource opponentTeamTable = buildTeamTable(boxScore, opponentTeamId, type);
          AdminPostGameStatsView view = getView();
          if (view != null) {
            view.setFirstTeamStats(myTeamTable);
            view.setSecondTeamStats(opponentTeamTable);
            view.showError();
          }
        }, timber.log.Timber::e);
    compositeSubscription.add(statsSubscription);
  }

  public void loadGameStats(final String gameId, String streamId, final String myTeamId,
      final String opponentTeamId) {

    // Without a stream there is nothing to load, so the view is left as it is.
    if (streamId == null) {
      return;
    }

    AdminPostGameStatsView view = getView();
    if (view != null) {
      view.showLoading();
    }
    // The IO scheduler moves loadGame and the key fetch off the caller's thread. cache makes the
    // stream fetch and the Bridge push happen once, however many subscribers follow.
    loadCompletable =
        repository.getStream(streamId)
            .observeOn(rx.schedulers.Schedulers.io())
            .flatMap(this::loadGame)
            // An unsupported stream lets the user choose between leaving and upgrading
            .onErrorResumeNext(error -> {
              if (error instanceof BridgeFactory.UnsupportedStreamException) {
                return view.outdatedSelections().flatMap(this::handleOutdatedSelection);
              } else {
                return Observable.error(error);
              }
            })
            .cache()
            .toCompletable();

    // These calls come after loadCompletable is assigned, because loadScores, statValue and
    // showTeamTables all read that field.
    loadScores(myTeamId, opponentTeamId);
    subscribeLineScores(
        loadCompletable,
        myTeamId,
        opponentTeamId
    );
    showTeamTables(StatTableType.BATTING_GAME_STANDARD, myTeamId, opponentTeamId);
  }

  /**
   * Fetches the edit-stats URL for this game and my team and shows it as the title. A failure is
   * logged and shown as a load failure. This does not wait for loadGameStats.
   */
  public void loadTitle() {
    Subscription subscription = repository.getEditStatsUrl(
        gameParams.game.getId(),
        gameParams.myTeamId
    )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            title -> {
              AdminPostGameStatsView view = getView();
              if (view != null) {
                view.showTitle(title);
              }
            },
            error -> {
              timber.log.Timber.e(error);
              if (isViewAttached()) {
                AdminPostGameStatsView view = getView();
                view.showLoadFailure();
              }
            }
        );
    compositeSubscription.add(subscription);
  }
}
