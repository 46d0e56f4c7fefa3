/*
 * Persists a live scorekeeping stream through a TeamRepository. Each scoring event is wrapped in
 * an Event with a running order number and saved with the stream, and each new state copies scores
 * and inning into the held StreamState. The Stream, StreamState and Game passed in are changed in
 * place before every save, so callers holding the same objects see those changes. The order
 * counter starts at the number of events already posted, so events pushed later continue that
 * sequence.
 */
package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.StreamState;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.model.GameClockTimer;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.bridge.SabertoothEvent;

import app.game.sync.TeamRepository;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class RepositoryStreamStore implements StreamStore {
    private Stream stream;
    private StreamState streamState;
    private Game game;
    private Team ownedTeam;
    private TeamRepository repository;

    /**
     * Order number for the next pushed event. It starts from the posted-events count and is bumped
     * on each pushEvent.
     */
    private int eventsCount = 0;

    public RepositoryStreamStore(TeamRepository repository, Stream stream, StreamState streamState, String postedEventsJson, Team ownedTeam, Game originalGame) {
        this.repository = repository;
        this.stream = stream;
        this.streamState = streamState;
        this.ownedTeam = ownedTeam;
        this.game = originalGame;

        Gson converter = new Gson();

        // Only the length of the parsed JSON list is used. With three events already posted, the
        // first new event gets order 3.
        List<?> postedEvents = converter.fromJson(postedEventsJson, List.class);
        this.eventsCount = postedEvents.size();
    }

    private static Event makeEvent(SabertoothEvent se, Stream stream, TeamRepository repo, int order) {
        return new Event(se, stream.getId(), null, "11.6.0.0", GameChangerApp.getApiKey(), repo.getTeamId(), order);
    }

    /**
     * Returns false only for an untouched start of game: no balls, strikes or outs, top of inning
     * 1, both scores 0 and no runners. Any difference, such as one ball in the top of the 1st,
     * counts as live.
     */
    private boolean stateMakesStreamLive(ScorekeepingState state) {
        int balls = state.getSituation().getBalls(), strikes = state.getSituation().getStrikes(), outs = state.getSituation()
                .getOuts();
        if (balls != 0 || strikes != 0 || outs != 0 || state.inning() != 1 || state.inningHalf() != InningHalf.TOP) {
            return true;
        }
        if (state.homeScore() == 0 && state.awayScore() == 0 && state.getOccupiedBases().size() == 0) {
            return false;
        }

        return true;
    }

    @Override
    public Observable<Void> gameOver() {
        // The status is set on the held Stream before saving, so the saved stream carries
        // COMPLETE.
        stream.setPlayStatus(Game.PlayStatus.COMPLETE);
        return repository.saveStream(stream);
    }

    @Override
    public GameClockTimer getGameClock() {
        // Builds a new GameClockTimer from each field of the stream's stored clock.
        return
                GameClockTimer.builder()
                        .setIsEnabled(stream.getGameClock().isEnabled)
                        .setCountMode(stream.getGameClock().countMode)
                        .setState(stream.getGameClock().state)
                        .setElapsedSecondsAtLastPause(stream.getGameClock().elapsedSecondsAtLastPause)
                        .setStartTimeMillis(stream.getGameClock().startTimeMillis)
                        .setExitTimeMillis(stream.getGameClock().exitTimeMillis)
                        .build();
    }

    @Override
    public Stream getStream() {
        return stream;
    }

    @Override
    public Single<String> makeNewStream() {
        // The Single fails unless the repository emits exactly one stream, and it yields that
        // stream's id.
        return repository.createStreamForGame(ownedTeam, game).map(Stream::getId).toSingle();
    }

    @Override
    public Observable<Void> pushEvent(final SabertoothEvent se) {
        // The event takes the current count as its order before the counter moves, so a fresh
        // stream gets orders 0, 1, 2 and so on. The counter advances when this method is called,
        // whether or not the returned save later succeeds.
        Event event = makeEvent(se, stream, repository, eventsCount);
        eventsCount++;

        // Raises the stream's recorded major version to at least 4 and leaves higher values alone.
        if (stream.getSabertoothMajorVersion() < 4) {
            stream.setSabertoothMajorVersion(4);
        }

        return repository.saveStream(stream, Arrays.asList(event));
    }

    @Override
    public Completable setGameClock(GameClockTimer timer) {
        stream.setGameClock(timer);
        return repository.saveStream(stream).toCompletable();
    }

    @Override
    public Observable<Void> swapSides() {
        game.swapSides();
        // The archived stream is saved alongside the swapped game. The merged Observable completes
        // only after both saves complete.
        stream.archive(null);

        return Observable.merge(repository.saveGame(game, null), repository.saveStream(stream));
    }

    @Override
    public Observable<Void> updateState(ScorekeepingState state) {
        streamState.setHomeScore(state.homeScore());
        streamState.setAwayScore(state.awayScore());
        streamState.setInning(state.inning());
        streamState.setInningHalf(state.inningHalf());
        streamState.setOccupupiedBases(state.getOccupiedBases());

        // Play status is only ever raised to LIVE here, never reset. The stream is saved only on
        // this branch, so the untouched start state saves just the StreamState.
        if (stateMakesStreamLive(state)) {
            stream.setPlayStatus(Game.PlayStatus.LIVE);
            return Observable.merge(repository.saveStreamState(streamState), repository.saveStream(stream));
        } else {
            return repository.saveStreamState(streamState);
        }
    }
}
