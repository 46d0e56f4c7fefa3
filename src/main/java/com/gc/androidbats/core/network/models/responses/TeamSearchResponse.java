/*
 * Holds a team search result: metadata under "meta" and matching teams under "teams".
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.SearchedTeamEntity;
import com.gc.androidbats.core.network.models.records.SearchMetaData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamSearchResponse extends BaseResponse {

    @SerializedName("meta")
    public final SearchMetaData meta;

    @SerializedName("teams")
    public final List<SearchedTeamEntity> teams;

    public TeamSearchResponse(final SearchMetaData meta,
                              final List<SearchedTeamEntity> teams) {
        this.meta = meta;
        this.teams = teams;
    }

    /**
     * Both meta and teams must be non-null. An empty teams list still passes, so an empty result
     * is valid while a missing key is not.
     */
    @Override
    protected Object[] requiredFields() {
        return new Object[]{
                this.meta,
                this.teams
        };
    }
}
