/*
 * Collects the parts of a ScorekeepingGraph and then calls build. The parts come either from a
 * practice fixture or from loading a game, primary team, stream and lineups by id. Both static
 * entry points create one builder and fill it from inside RxJava callbacks, so its fields are
 * shared mutable state, each written by an earlier step before the final map calls build.
 * loadStream checks and prepares the stream and records the stream, its key and its state. The
 * setters return the builder for chaining.
 */
package com.gc.androidbats.scorekeeping.injection;

import android.content.Context;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.StreamState;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.model.LegacyStreamException;
import com.gc.androidbats.scorekeeping.model.PracticeScorekeepingFixture;
import com.gc.androidbats.scorekeeping.ui.model.ParcelableLineup;

import app.game.sync.TeamRepository;
import app.util.BridgeFactory;

import rx.Observable;
import rx.functions.Func1;

public class ScorekeepingGraphBuilder {
  private Game game;

  private Lineup homeLineup;

  private Lineup awayLineup;

  private Team primaryTeam;

  private Team other;

  private Stream stream;

  private StreamState streamState;

  /**
   * Filled by loadStream with the stream key, not with the id that loadStream was given.
   */
  private String streamId;

  private TeamRepository repository;

  private Context context;

  private boolean homeGame;

  public ScorekeepingGraphBuilder() {  
  }

  /**
   * Builds a practice graph: the fixture supplies the repository, loadStream fills in the stream,
   * key and state, and PracticeStreamMapper swaps the loaded stream back for the fixture so the
   * next step can read its game, teams and lineups.
   */
  public static Observable<ScorekeepingGraph> fromFixture(final Sport sport,
      final Context context) {  
    final ScorekeepingGraphBuilder builder = new ScorekeepingGraphBuilder();
    builder.setContext(context);
    return PracticeScorekeepingFixture.constructFixture(sport, context).flatMap(new Func1<PracticeScorekeepingFixture, Observable<PracticeScorekeepingFixture>>() {
      @Override
      public Observable<PracticeScorekeepingFixture> call(PracticeScorekeepingFixture fixture) {  
        // Has to come before loadStream, which reads the repository field at once rather than at
        // subscription.
        builder.setRepository(fixture.repository);
        return builder.loadStream(fixture.stream.getId()).map(
            new PracticeStreamMapper(fixture));
      }
    }).map(new Func1<PracticeScorekeepingFixture, ScorekeepingGraph>() {
      @Override
      public ScorekeepingGraph call(PracticeScorekeepingFixture fixture) {  
        builder.setGame(fixture.game);
        // A practice game is always a home game, so the fixture's home team becomes both the
        // primary team and the graph's home team.
        builder.setHome(true);
        builder.setPrimaryTeam(fixture.homeTeam);
        builder.setOtherTeam(fixture.awayTeam);
        builder.setLineups(fixture.homeLineup, fixture.awayLineup);
        return builder.build();
      }
    });
  }

  /**
   * Loads a real game in sequence: the game, then the primary team, then the stream, then the two
   * lineups and the other team in parallel. Each result is written into the builder before build
   * runs. A lineup passed as ParcelableLineup is used as given; a null one is fetched from the
   * repository as that team's active lineup.
   */
  public static Observable<ScorekeepingGraph> fromIds(final String gameId,
      final String primaryTeamId, final String streamId,
      final ParcelableLineup homeLineup, final ParcelableLineup awayLineup,
      final TeamRepository repository, final Context context) {  
    final ScorekeepingGraphBuilder builder = new ScorekeepingGraphBuilder();
    builder.setRepository(repository);
    builder.setContext(context);
    return repository.getGame(gameId).flatMap(new Func1<Game, Observable<Team>>() {
      @Override
      public Observable<Team> call(Game game) {  
        builder.setGame(game);
        return repository.getTeamCached(primaryTeamId);
      }
    }).flatMap(new Func1<Team, Observable<Stream>>() {
      @Override
      public Observable<Stream> call(Team team) {  
        builder.setPrimaryTeam(team);
        return builder.loadStream(streamId);
      }
    }).flatMap(new Func1<Stream, Observable<?>>() {
      @Override
      public Observable<?> call(final Stream stream) {  
        // zip waits for one item from each of the three sources, for example a passed home lineup,
        // a fetched away lineup and the other team found through stream.otherTeamId.
        return Observable.zip(homeLineup != null ? Observable.just(homeLineup.getLineupRepresentation()) : repository.getActiveLineup(stream.getHomeTeamId()), 
            awayLineup != null ? Observable.just(awayLineup.getLineupRepresentation()) : repository.getActiveLineup(stream.getAwayTeamId()), 
            repository.getTeamCached(stream.otherTeamId(primaryTeamId)), 
            (loadedHomeLineup, loadedAwayLineup, team) -> {
              builder.setLineups(loadedHomeLineup, loadedAwayLineup);
              builder.setOtherTeam(team);
              // Example: with stream home team id "A" and primaryTeamId "A" the flag is true and
              // the primary team is home; with any other home id it is false and the primary team
              // becomes the away team.
              builder.setHome(stream.getHomeTeamId().equals(primaryTeamId));
              // The zip result only signals that the setters ran; the next map ignores this null
              // value.
              return null;
            });
      }
    }).map(new Func1<Object, ScorekeepingGraph>() {
      @Override
      public ScorekeepingGraph call(Object o) {  
        // Runs once per zip emission, after the combiner has set the lineups, the other team and
        // the home flag.
        return builder.build();
      }
    });
  }

  /**
   * Passes the fields as they stand: unset ones are null and homeGame defaults to false. The graph
   * constructor calls methods on game, primaryTeam and stream, so those three must be set first.
   */
  public ScorekeepingGraph build() {  
    return new ScorekeepingGraph(
      repository, 
      game, 
      primaryTeam, 
      other, 
      stream, 
      streamState, 
      streamId, 
      context, 
      homeGame, 
      homeLineup, 
      awayLineup);
  }

  public ScorekeepingGraphBuilder setContext(Context context) {  
    this.context = context;
    return this;
  }

  public ScorekeepingGraphBuilder setGame(Game game) {  
    this.game = game;
    return this;
  }

  public ScorekeepingGraphBuilder setLineups(Lineup homeLineup, Lineup awayLineup) {  
    this.homeLineup = homeLineup;
    this.awayLineup = awayLineup;
    return this;
  }

  public ScorekeepingGraphBuilder setOtherTeam(Team other) {  
    this.other = other;
    return this;
  }

  public ScorekeepingGraphBuilder setRepository(TeamRepository repository) {  
    this.repository = repository;
    return this;
  }

  public ScorekeepingGraphBuilder setHome(boolean home) {  
    this.homeGame = home;
    return this;
  }

  /**
   * The repository must already be set, because repository.getStream runs as soon as this method
   * is called. Errors from any step are logged with Timber and passed on. The stream field is set
   * through doOnNext only after the key and the stream state have been stored.
   */
  public Observable<Stream> loadStream(final String streamId) {  
    return repository.getStream(streamId).flatMap(new Func1<Stream, Observable<Stream>>() {
      @Override
      public Observable<Stream> call(Stream stream) {  
        // Any stream that is not a Sabertooth stream ends the chain with LegacyStreamException
        // before prepareStream runs.
        if (!stream.isSabertoothStream()) {
          return Observable.error(new LegacyStreamException());
        }
        // A stream that fails BridgeFactory.isSabertoothUpToV4 ends the chain with
        // UnsupportedStreamException instead.
        if (!BridgeFactory.isSabertoothUpToV4(stream)) {
          return Observable.error(new BridgeFactory.UnsupportedStreamException());
        }
        return repository.prepareStream(stream);
      }
    }).flatMap(new Func1<Stream, Observable<Stream>>() {
      @Override
      public Observable<Stream> call(final Stream stream) {  
        return repository.getStreamKey(stream).map(new Func1<String, Stream>() {
          @Override
          public Stream call(String streamKey) {  
            // Overwrites the builder's streamId with this key, so build hands the key, not the id
            // passed to loadStream, to the graph.
            ScorekeepingGraphBuilder.this.streamId = streamKey;
            return stream;
          }
        });
      }
    }).flatMap(new Func1<Stream, Observable<Stream>>() {
      @Override
      public Observable<Stream> call(final Stream stream) {  
        return repository.getStreamState2(stream.getId()).map(new Func1<StreamState, Stream>() {
          @Override
          public Stream call(StreamState state) {  
            // Saved for build, which hands it to the graph's RepositoryStreamStore.
            ScorekeepingGraphBuilder.this.streamState = state;
            return stream;
          }
        });
      }
    }).doOnError(timber.log.Timber::e).doOnNext(stream -> this.stream = stream);
  }

  public ScorekeepingGraphBuilder setPrimaryTeam(Team primaryTeam) {  
    this.primaryTeam = primaryTeam;
    return this;
  }
}
