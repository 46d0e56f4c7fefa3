/*
 * Loads one tournament entity by id from the AndroidBats API and passes it through
 * validatedResponses, so a null entity becomes an ApiErrorException error.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.entities.TournamentEntity;

import app.network.api.AndroidBatsApi;

import rx.Observable;

public class TournamentService extends ResponseService {
    private final AndroidBatsApi api;

    public TournamentService(AndroidBatsApi api) {
        this.api = api;
    }

    public Observable<TournamentEntity> getTournament(String tournamentId) {
        return api.getTournament(tournamentId).compose(this.<TournamentEntity>validatedResponses());
    }
}
