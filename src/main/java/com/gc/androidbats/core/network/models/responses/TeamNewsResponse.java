/*
 * Holds a team's news posts. The team id comes from the "_id" key and the save date stays a raw
 * string.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.records.TeamNewsPostRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamNewsResponse extends BaseResponse {

    @SerializedName("_id")
    public final String teamId;
    @SerializedName("posts")
    public final List<TeamNewsPostRecord> posts;
    @SerializedName("save_date")
    public final String saveDateString;

    /**
     * No fields are enforced, so posts may be null after validate().
     */
    public TeamNewsResponse(final String teamId, final List<TeamNewsPostRecord> posts,
                            final String saveDateString) {
        this.teamId = teamId;
        this.posts = posts;
        this.saveDateString = saveDateString;
    }
}
