package com.gc.androidbats.teammanagement.ui.teamhome.community;

import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityRequest;

import java.util.List;

/**
 * Model for rendering the open {@link CommunityRequest}s on the community page
 */
public interface RequestsRenderer {
    /**
     * Replaces the shown requests with the given list.
     */
    void setRequests(List<CommunityRequest> requests);

    /** Interactions with the requests view */
    rx.Observable<CommunityAction> getRequestEvents();
}
