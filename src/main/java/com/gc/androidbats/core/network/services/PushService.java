/*
 * Requests a game's push stream from PushStreamApi and composes the result with the inherited
 * validatedResponses() transformer.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.responses.PushResponse;

import app.network.api.PushStreamApi;

import rx.Observable;

public class PushService extends ResponseService {

    private final PushStreamApi api;

    public PushService(PushStreamApi api) {
        this.api = api;
    }

    /**
     * A null streamId selects getGameStream(gameId, teamId); any other value, such as "s1",
     * selects getGameStreamById(gameId, "s1", teamId).
     */
    public Observable<PushResponse> sendPush(String gameId, String streamId, String teamId) {
        final Observable<PushResponse> call = streamId == null ? api.getGameStream(gameId, teamId) :
                api.getGameStreamById(gameId, streamId, teamId);
        return call.compose(validatedResponses());
    }
}
