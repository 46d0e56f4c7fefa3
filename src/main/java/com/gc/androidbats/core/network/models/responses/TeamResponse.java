/*
 * Wraps one team and enforces different fields depending on whether it has an entityId.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.TeamEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Used to return a single team.
 */
public class TeamResponse extends BaseResponse {

    @SerializedName("team")
    public final TeamEntity team;

    public TeamResponse() {
        this.team = null;
    }

    public TeamResponse(final TeamEntity team) {
        this.team = team;
    }

    /**
     * With an entityId, status and sport must both be set. Without one, only referenceId is
     * required. A null team becomes ApiErrorException through validate().
     */
    @Override
    protected Object[] requiredFields() {
        return this.team.entityId != null
                ? new Object[]{team.status, team.sport}
                : new Object[]{this.team.referenceId};
    }
}
