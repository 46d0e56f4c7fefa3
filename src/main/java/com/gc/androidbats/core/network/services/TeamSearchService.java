/*
 * Runs team searches against MiscApi. The query, result size and filter map are packed into one
 * TeamSearchRequest, sent with searchTeams, and the response stream is composed with the inherited
 * validatedResponses() transformer.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.requests.TeamSearchRequest;
import com.gc.androidbats.core.network.models.responses.TeamSearchResponse;

import app.network.api.MiscApi;

import java.util.Map;

import rx.Observable;

public class TeamSearchService extends ResponseService {

    private MiscApi api;

    public TeamSearchService(MiscApi api) {
        this.api = api;
    }

    public Observable<TeamSearchResponse> searchTeams(String query, int size, Map<String, String> filters) {
        // The TeamSearchRequest constructor takes size first, then query, then filters.
        final TeamSearchRequest request = new TeamSearchRequest(size, query, filters);
        return api.searchTeams(request).compose(validatedResponses());
    }
}
