/*
 * Holds everything one scorekeeping session needs, built once from the game, teams, stream and
 * lineups that ScorekeepingGraphBuilder gathered. The constructor resolves the home and away teams
 * from the homeGame flag, creates the repository-backed player, stream and stats stores, builds
 * the SabertoothTranscoder and tags logging with the stream id. The provider classes read these
 * values through the getters. The create methods build lineup presenters, update accessors,
 * sessions and the teardown Scope that later removes the logging tag.
 */
package com.gc.androidbats.scorekeeping.injection;

import android.content.Context;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.StreamState;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ScorekeepingManager2;
import com.gc.androidbats.scorekeeping.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.PlayerStore;
import com.gc.androidbats.scorekeeping.model.RepositoryPlayerStore;
import com.gc.androidbats.scorekeeping.model.RepositoryStatsReadStore;
import com.gc.androidbats.scorekeeping.model.RepositoryStreamStore;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateFactory;
import com.gc.androidbats.scorekeeping.model.StatsReadStore;
import com.gc.androidbats.scorekeeping.model.StreamStore;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingPresenter;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupPresenter;
import com.gc.androidbats.util.logging.LoggingContext;
import com.gc.sabertooth.baseball.models.GameContext;

import app.lifecycle.Scope;
import app.game.sync.TeamRepository;
import app.convert.GameMapper;
import app.convert.TeamMapper;
import transcoder.SabertoothTranscoder;

import java.util.HashMap;

public class ScorekeepingGraph {
  private Game game;

  /**
   * Boxed, but always set from the primitive constructor argument, so isAwayGame can unbox it
   * without meeting null.
   */
  private Boolean homeGame;

  private Team primaryTeam;

  private Team awayTeam;

  private Team homeTeam;

  private PlayerStore playerStore;

  private Stream stream;

  private StreamStore streamStore;

  /**
   * The builder's loadStream sets this to the key returned by getStreamKey, so it need not equal
   * stream.getId(), which is what logging uses.
   */
  private String streamId;

  private StatsReadStore statsReadStore;

  /**
   * Transcoder wrapping the GameContext built in the constructor; createSession hands this same
   * instance to every session.
   */
  private SabertoothTranscoder gameContext;

  private Lineup homeLineup;

  private Lineup awayLineup;

  public ScorekeepingGraph(
      TeamRepository repository, 
      Game game, 
      Team primaryTeam, 
      Team otherTeam, 
      Stream stream, 
      StreamState streamState, 
      String streamId, 
      Context context, 
      boolean homeGame, 
      Lineup homeLineup, 
      Lineup awayLineup) {  
    this.game = game;
    this.primaryTeam = primaryTeam;
    this.stream = stream;
    this.homeGame = homeGame;
    // With homeGame true the primary team is the home team; when it is false the other team
    // is home and the primary team is away.
    this.homeTeam = homeGame ? primaryTeam : otherTeam;
    this.awayTeam = homeGame ? otherTeam : primaryTeam;
    // The player store takes the home and away teams as resolved above, so it must be
    // created after those two assignments.
    this.playerStore = new RepositoryPlayerStore(repository, homeTeam, awayTeam);
    this.streamStore = new RepositoryStreamStore(repository, stream, streamState, streamId, primaryTeam, game);
    this.statsReadStore = new RepositoryStatsReadStore(repository);
    this.streamId = streamId;
    this.homeLineup = homeLineup;
    this.awayLineup = awayLineup;
    
    // The context starts from an empty map and takes the sport from the game but the age group and
    // innings per game from the primary team, so game and primaryTeam must both be non-null here.
    GameContext gameContext = new GameContext(
      new HashMap<>(), 
      GameMapper.toSabertoothSport(game.getSport()), 
      TeamMapper.toSabertoothAgeGroup(primaryTeam.getAgeGroup()), 
      primaryTeam.getInningsPerGame());
    this.gameContext = new SabertoothTranscoder(gameContext);
    // Tags log output with the stream's id for as long as the graph is in use; the Scope from
    // createTearDown removes this same key.
    LoggingContext.put(LoggingContext.Key.SCOREKEEPING_STREAM_ID, stream.getId());
  }

  Team getAwayTeam() {  
    return awayTeam;
  }

  /**
   * Each call of the returned accessor subscribes to factory.updates() again and blocks the
   * calling thread until the first update arrives; RxJava's first() throws NoSuchElementException
   * if the source completes without emitting.
   */
  public ScorekeepingUpdateAccessor createUpdateAccessor(ScorekeepingUpdateFactory factory) {  
    return () -> factory.updates().toBlocking().first();
  }

  LineupPresenter createActiveLineup(ScorekeepingView view,
      ScorekeepingUpdateAccessor updateAccessor) {  
    return new LineupPresenter(view, updateAccessor, true);
  }

  /**
   * Returns the session unchanged, so the session object also serves as the ScorekeepingView.
   */
  public ScorekeepingView toView(ScorekeepingComponent session) {  
    return session;
  }

  /**
   * The steps run in this order with no try/finally, so if one throws, the later ones, including
   * removing the logging key, are skipped.
   */
  Scope<ScorekeepingGraph> createTearDown(ScorekeepingComponent session,
      ScorekeepingPresenter presenter, ScorekeepingUpdateFactory factory) {  
    return () -> {
      session.tearDown();
      presenter.stop();
      factory.tearDown();
      LoggingContext.remove(LoggingContext.Key.SCOREKEEPING_STREAM_ID);
    };
  }

  LineupPresenter createInactiveLineup(ScorekeepingView view,
      ScorekeepingUpdateAccessor updateAccessor) {  
    return new LineupPresenter(view, updateAccessor, false);
  }

  SabertoothTranscoder getGameContext() {  
    return gameContext;
  }

  Game getGame() {  
    return game;
  }

  Team getHomeTeam() {  
    return homeTeam;
  }

  public String getStreamId() {  
    return streamId;
  }

  /**
   * Example: a graph built with homeGame false reports true here.
   */
  Boolean isAwayGame() {  
    return !homeGame;
  }

  Team getPrimaryTeam() {  
    return primaryTeam;
  }

  public PlayerReadStore getPlayerStore() {  
    return playerStore;
  }

  /**
   * Builds a new ScorekeepingManager2 on every call, passing this graph's own transcoder, player
   * store and stream store instances and the home and away teams as already resolved.
   */
  public ScorekeepingComponent createSession() {  
    return new ScorekeepingManager2(
      getGameContext(), 
      playerStore, 
      getStreamStore(), 
      getHomeTeam(), 
      getAwayTeam(), 
      getStreamId(), 
      homeLineup, 
      awayLineup);
  }

  Sport getSport() {  
    return game.getSport();
  }

  public StatsReadStore getStatsReadStore() {  
    return statsReadStore;
  }

  Stream getStream() {  
    return stream;
  }

  public StreamStore getStreamStore() {  
    return streamStore;
  }
}
