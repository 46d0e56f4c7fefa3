/*
 * Sends game-event data to the AndroidBats API: saving a stream, loading one by uuid and saving a
 * team's events. Every reply goes through validatedResponses, so an invalid reply arrives as an
 * error.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.entities.EventEntity;
import com.gc.androidbats.core.network.models.entities.StreamEntity;
import com.gc.androidbats.core.network.models.requests.SaveEventsRequest;
import com.gc.androidbats.core.network.models.responses.SaveEventsResponse;
import com.gc.androidbats.core.network.models.responses.StreamResponse;

import app.network.api.AndroidBatsApi;

import java.util.List;

import rx.Observable;

public class EventService extends ResponseService {
    private final AndroidBatsApi api;

    public EventService(AndroidBatsApi api) {
        this.api = api;
    }

    public Observable<StreamResponse> saveStream(StreamEntity saveStreamBody) {
        // The stream entity is wrapped in a StreamResponse, which serves as the request body.
        return api.saveStream(new StreamResponse(saveStreamBody)).compose(this.<StreamResponse>validatedResponses());
    }

    public Observable<StreamResponse> getStream(String uuid) {
        return api.getStream(uuid).compose(this.<StreamResponse>validatedResponses());
    }

    public Observable<SaveEventsResponse> saveEvents(String teamId, List<EventEntity> events) {
        // The events travel in a SaveEventsRequest body, while the team id is a separate argument
        // to the API call.
        return api.saveSabertoothEvents(teamId, new SaveEventsRequest(events)).compose(this.<SaveEventsResponse>validatedResponses());
    }
}
