/*
 * Polls the game stream service and turns each snapshot into a GameStreamState holding the game's
 * events, status, teams and display-ready players. streamUpdates requests a snapshot, waits a
 * delay chosen from the last snapshot's play status, and requests again, sending the stream and
 * event ids the previous answer gave. buildStreamState joins each snapshot with the game, both
 * teams and their rosters read from TeamRepository. streamId, eventId and publishSecs are the
 * state shared between the request loop and onStreamUpdate.
 */
package com.gc.androidbats.gamestream;

import com.gc.androidbats.gamestream.names.PlayerNames;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameStatus;
import com.gc.androidbats.gamestream.pitch.GameStreamState;
import com.gc.androidbats.gamestream.pitch.Player2;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.Team;

import app.game.sync.TeamRepository;
import app.holder.GameSnapshot;
import app.network.wiring.ApiService;
import app.util.DefaultValues;
import com.app.core.util.HttpErrors;
import app.util.RxUtils;
import com.app.core.util.Tuples;

import com.jakewharton.rxrelay.BehaviorRelay;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

public final class GameStreamLoader {

  private final TeamRepository repository;
  private final ApiService streamClient;
  /**
   * Sent with each request and replaced from every snapshot that carries a stream; null until the
   * first such answer.
   */
  private String streamId;
  private String eventId;
  private final String gameId;
  /**
   * Supplies the delay between polls. onStreamUpdate pushes a value after every snapshot, and the
   * repeat step in streamUpdates consumes the values in order.
   */
  private final BehaviorRelay<Integer> publishSecs = BehaviorRelay.create(10); //initial value

  public GameStreamLoader(TeamRepository repository, ApiService streamClient, String gameId) {
    this.repository = repository;
    this.streamClient = streamClient;
    this.gameId = gameId;
  }

  private static String formatPlayerName(Player player, boolean strictPrivacy) {
    String fname = player.getFirstName();
    String lname = player.getLastName();
    String jersey = player.getJerseyNumber();
    return strictPrivacy ? PlayerNames.strictName(fname, lname, jersey) : PlayerNames.fullName(fname, lname, jersey);
  }

  private static Map<String, Player.Hand> batHandsById(Collection<Player> players) {
    // A null or empty roster gives a fresh empty map. If a player id appears twice, the last
    // player's hand is kept.
    if (players == null || players.isEmpty()) {
      return new HashMap<>();
    }
    Map<String, Player.Hand> output = new HashMap<>();
    for (Player player : players) {
      output.put(player.getId(), player.getBatHand());
    }

    return output;
  }

  private static Map<String, String> formatNamesById(Collection<Player> players, boolean strictPrivacy) {
    if (players == null || players.isEmpty()) {
      return new HashMap<>();
    }
    Map<String, String> output = new HashMap<>();
    for (Player player : players) {
      output.put(player.getId(), formatPlayerName(player, strictPrivacy));
    }
    return output;
  }

  private static Observable<GameSnapshot> handleStreamError(Throwable e) {
    // A 404 becomes an empty snapshot that flows on like a normal answer, so polling continues.
    // Every other error goes on to the retry step in streamUpdates.
    return HttpErrors.hasStatusCode(e, 404) ?
        Observable.just(GameSnapshot.createEmpty()) :
        Observable.<GameSnapshot>error(e);
  }

  private Observable<Map<String, String>> mapPlayersToTeams(
      Observable<String> homeTeamId, Observable<String> awayTeamId) {
    // Once both ids arrive, both rosters are read and each player id is mapped to its team id.
    // Away entries are written last, so a player on both rosters gets the away team: home H with
    // p1 and away A with p1 and p2 give {p1: A, p2: A}.
    return Observable.zip(homeTeamId, awayTeamId, Tuples.Pair::of)
        .flatMap(pair -> Observable.zip(
            repository.getPlayers(pair.first),
            repository.getPlayers(pair.second),
            (homePlayers, awayPlayers) -> {
              Map<String, String> map = new HashMap<>();
              for (Player player : homePlayers) {
                map.put(player.getId(), pair.first);
              }
              for (Player player : awayPlayers) {
                map.put(player.getId(), pair.second);
              }
              return map;
            }));
  }

  private static String formatPlayerDetails(Player player, boolean strictPrivacy) {
    String fname = player.getFirstName();
    String lname = player.getLastName();
    String jersey = player.getJerseyNumber();
    String positions = player.getPositionsDescription();
    return strictPrivacy ?
        PlayerNames.strictDetails(fname, lname, jersey, positions) :
        PlayerNames.fullDetails(fname, lname, jersey, positions);
  }

  private static Map<String, String> formatDetailsById(Collection<Player> players, boolean strictPrivacy) {
    if (players == null || players.isEmpty()) {
      return new HashMap<>();
    }
    Map<String, String> output = new HashMap<>();
    for (Player player : players) {
      output.put(player.getId(), formatPlayerDetails(player, strictPrivacy));
    }
    return output;
  }

  private Observable<GameStreamState> buildStreamState(Observable<GameSnapshot> snapshots) {
    // The latest snapshot, game and teams are replayed, so a part of the chain that subscribes
    // after one arrived (the game and teams come on the store's thread) still gets it.
    Observable<GameSnapshot> snapshots2 = snapshots.replay(1).refCount();
    Observable<Game> games = snapshots2
        .map(snapshot -> snapshot.game)
        .filter(g -> g != null)
        .startWith(repository.getGame(gameId).first())
        .distinctUntilChanged(Game::getHomeTeamId)
        .replay(1).refCount();
    Observable<Team> homeTeams = games
        .flatMap(game -> repository.getTeamCached(game.getHomeTeamId()))
        .replay(1).refCount();
    Observable<Team> awayTeams = games
        .flatMap(game -> repository.getTeamCached(game.getAwayTeamId()))
        .replay(1).refCount();

    // the privacy setting comes from the home team unless it is an orphan team
    Observable<Boolean> strictNames = Observable.zip(homeTeams, awayTeams, (home, away) -> {
      return home.isOrphanTeam() ? away.isStrictPrivacyEnabled() : home.isStrictPrivacyEnabled();
    });

    Observable<Map<String, String>> nameMap = Observable
        .combineLatest(
            snapshots2.map(snapshot -> snapshot.players),
            strictNames,
            GameStreamLoader::formatNamesById)
        .distinctUntilChanged();
    //names_detail
    Observable<Map<String, String>> longNameMap = Observable
        .combineLatest(
            snapshots2.map(snapshot -> snapshot.players),
            strictNames,
            GameStreamLoader::formatDetailsById)
        .distinctUntilChanged();
    Observable<Map<String, Player.Hand>> batHandMap = snapshots2.map(snapshot -> GameStreamLoader.batHandsById(snapshot.players));
    Observable<Map<String, String>> playerIdToTeamId =
        mapPlayersToTeams(
            homeTeams.map(Team::getId),
            awayTeams.map(Team::getId));

    Observable<Map<String, Player2>> players = Observable
        .combineLatest(
            nameMap,
            longNameMap,
            playerIdToTeamId,
            batHandMap,
            (names, detail, teamIds, batHandIds) -> {
              Map<String, Player2> output = new HashMap<>();
              // The keys are the union of name and bat-hand ids, in insertion order. A key missing
              // from one map gets null for that field; for example, a player with no team mapping
              // gets a null team id.
              Set<String> mutableKeySet = new LinkedHashSet<>();
              mutableKeySet.addAll(names.keySet());
              mutableKeySet.addAll(batHandIds.keySet());

              for (String key : mutableKeySet) {
                Player2 p = Player2.builder()
                    .setId(key)
                    .setName(names.get(key))
                    .setDetails(detail.get(key))
                    .setTeamId(teamIds.get(key))
                    .setBatHand(batHandIds.get(key))
                    .build();
                output.put(key, p);
              }
              return output;
            });

    // zip keeps the home team, away team and game of the same emission together. Each result is a
    // new builder filled with game and team data; players are added in the next step.
    Observable<GameDataSource.Builder> dataSourceBuilder = Observable.zip(
        homeTeams,
        awayTeams,
        games,
        (Team home, Team away, Game game) -> {
          GameDataSource.Builder builder = GameDataSource.builder();
          builder.setGameId(game.getId())
              .setSport(game.getSport())
              .setAgeGroup(home.getAgeGroup())
              .setInningsPerGame(home.getInningsPerGame())
              .setStartDate(game.getStartDate())
              .setHomeTeamId(home.getId())
              .setHomeTeamName(home.getName())
              .setHomeShortCode(home.getShortCode())
              .setHomeOrphan(home.isOrphanTeam())
              .setAwayTeamId(away.getId())
              .setAwayTeamName(away.getName())
              .setAwayShortCode(away.getShortCode())
              .setAwayOrphan(away.isOrphanTeam());
          return builder;
        }
    );

    Observable<GameDataSource> mustBreak = Observable
        .combineLatest(players, dataSourceBuilder, (dict, ds) -> {
          ds.setPlayers(dict);
          return ds.build();
        });

    // A snapshot that arrives before the teams and players are read waits for them instead of
    // being dropped (its events are not sent again); pairing it with a newer data source later
    // does not pass it on twice.
    return Observable.combineLatest(
        mustBreak, snapshots2,
        (ds, snapshot) -> {
          GameStreamState.Builder sb = GameStreamState.builder();
          // The game id falls back to "noId" when the stream has none, and the data source takes
          // its stream id from this snapshot.
          sb.setSabertoothMajorVersion(snapshot.stream.getSabertoothMajorVersion())
              .setGameId(DefaultValues.firstNonNull(snapshot.stream.getId(), "noId"))
              .setStatus(GameStatus.fromPlayStatus(snapshot.stream.getEffectivePlayStatus()))
              .setEventIds(snapshot.eventIds)
              .setEvents(snapshot.events)
              .setDataSource(ds.toBuilder().setStreamId(snapshot.stream.getId()).build());
          return sb.build();
        }).distinctUntilChanged((a, b) -> a.getEventIds() == b.getEventIds());
  }

  private void reset() {
    // Cleared at the start of each streamUpdates call, so its first request carries no ids from an
    // earlier run.
    this.streamId = null;
    this.eventId = null;
  }

  private void onStreamUpdate(GameSnapshot snapshot) {
    // Defaults to 30 seconds and becomes 10 only for a stream whose effective play status is LIVE.
    // A snapshot without a stream keeps the stored ids and uses 30.
    int nextPoll = 30;
    Stream stream = snapshot.stream;
    if (stream != null) {
      //update with the latest ids from the server
      this.streamId = stream.getId();
      // eventId is taken from the snapshot's gameId field.
      this.eventId = snapshot.gameId;
      nextPoll = snapshot.stream.getEffectivePlayStatus() == Game.PlayStatus.LIVE ? 10 : 30;
    }

    Timber.d("Next pollsecs %d", nextPoll);

    //send a signal to keep requesting from the network
    this.publishSecs.call(nextPoll);
  }

  /**
   * Logs the wait before the next poll once a poll has completed.
   */
  static void reportResult(Void completedPoll, Integer requestInterval) {
    Timber.d("Polling again in %d s", requestInterval);
  }

  Observable<GameStreamState> streamUpdates() {
    reset();
    // defer rebuilds the request on each repeat and retry, so every request reads the current
    // streamId and eventId instead of the values at assembly time.
    return Observable.defer(() -> streamClient.getStreamAndEventsFromPush(gameId, streamId, eventId))
        .onErrorResumeNext(GameStreamLoader::handleStreamError)
        .retryWhen(RxUtils.retryWithBackoff(5, 2, TimeUnit.SECONDS))
        .repeatWhen(o -> o.zipWith(this.publishSecs, (ignored, secs) -> secs)
            .flatMap(interval -> Observable.timer(interval, TimeUnit.SECONDS))
        )
        .onBackpressureLatest()
        .doOnNext(this::onStreamUpdate)
        .doOnError(Timber::e)
        .compose(this::buildStreamState);
  }


}
