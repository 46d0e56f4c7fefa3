/*
 * Holds the tournament id for one tournament home screen and builds the objects that depend on it.
 * Creating the module tags LoggingContext with the id. The close action it builds removes that tag
 * and then closes the presenter it was given.
 */
package com.gc.androidbats.tournamenthome.di;

import app.game.sync.TeamRepository;

import com.gc.androidbats.tournamenthome.presenter.TournamentPresenter;
import com.gc.androidbats.util.logging.LoggingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TournamentHomeModule {

    public final TournamentPresenter createPresenter(TeamRepository repository) {
        return new TournamentPresenter(this.tournamentId, repository);
    }

    public final Function0<Unit> createCloseAction(final TournamentPresenter service) {
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                this.runClose();
                return Unit.INSTANCE;
            }
            private void runClose() {
                LoggingContext.remove(LoggingContext.Key.TOURNAMENT_ID);
                service.close();
            }

        };
    }

    public final String getTournamentId() {
        return this.tournamentId;
    }

    public TournamentHomeModule(String tournamentId) {
        super();
        this.tournamentId = tournamentId;
        // The logging tag is set as soon as the module exists, before any presenter is built, and
        // stays until a close action runs.
        LoggingContext.put(LoggingContext.Key.TOURNAMENT_ID, this.tournamentId);
    }

    private final String tournamentId;
}
