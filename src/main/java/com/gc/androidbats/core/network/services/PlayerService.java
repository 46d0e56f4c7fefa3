/*
 * Forwards player save and lookup calls to AndroidBatsApi and returns each API Observable after
 * composing it with the inherited validatedResponses() transformer; the API reference is the
 * service's only state.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.responses.PlayerResponse;

import app.network.api.AndroidBatsApi;

import rx.Observable;

public class PlayerService extends ResponseService {

    private final AndroidBatsApi api;


    public PlayerService(AndroidBatsApi api) {
        this.api = api;
    }

    public Observable<PlayerResponse> savePlayer(PlayerResponse request) {
        return api.savePlayer(request).compose(validatedResponses());
    }

    public Observable<PlayerResponse> getPlayer(String playerId) {
        return api.getPlayer(playerId).compose(validatedResponses());
    }
}
