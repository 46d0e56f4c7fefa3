/*
 * Holds a team's practices, read from the "events" key, with its team id and save date. It adds no
 * required fields, so validate() checks only the error object.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.PracticeEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarResponse extends BaseResponse {
    @SerializedName("team_id")
    public final String teamId;
    /**
     * The save date is kept as the raw JSON string and is not parsed here.
     */
    @SerializedName("save_date")
    public final String saveDateString;
    @SerializedName("events")
    public final List<PracticeEntity> practices;

    public CalendarResponse(final String teamId, final List<PracticeEntity> practices,
                            final String saveDateString) {
        this.teamId = teamId;
        this.practices = practices;
        this.saveDateString = saveDateString;
    }
}
