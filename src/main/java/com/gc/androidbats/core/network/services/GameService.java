/*
 * Wraps the game endpoints of AndroidBatsApi. Each method forwards its arguments to one API call
 * and passes the resulting Observable through the validatedResponses() transformer inherited from
 * ResponseService, so callers always subscribe to the composed stream and never to the raw API
 * one.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.responses.GameResponse;
import com.gc.androidbats.core.network.models.responses.LiveGameResponse;
import com.gc.androidbats.core.network.models.responses.RecapResponse;

import app.network.api.AndroidBatsApi;

import rx.Observable;

public class GameService extends ResponseService {

    private final AndroidBatsApi api;

    public GameService(AndroidBatsApi api) {
        this.api = api;
    }

    /**
     * Passes the caller's GameResponse unchanged to api.saveGame as the request body.
     */
    public Observable<GameResponse> createGame(GameResponse request) {
        return api.saveGame(request).compose(validatedResponses());
    }

    public Observable<GameResponse> getGame(String gameId) {
        return api.getGame(gameId).compose(validatedResponses());
    }

    public Observable<LiveGameResponse> getLiveGames() {
        return api.getLiveGames().compose(validatedResponses());
    }

    public Observable<RecapResponse> getRecap(String gameId) {
        return api.getGameRecap(gameId).compose(validatedResponses());
    }
}
