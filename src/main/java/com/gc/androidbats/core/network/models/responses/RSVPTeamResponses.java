/*
 * Holds a team's RSVP entries from "rsvps" and a save date. Neither is required, so both may be
 * null after validate().
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.RSVPEntryEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RSVPTeamResponses extends BaseResponse {

    @SerializedName("rsvps")
    private final List<RSVPEntryEntity> rsvps;
    /**
     * The save date stays the raw string from the JSON.
     */
    @SerializedName("save_date")
    private final String saveDate;

    public RSVPTeamResponses(final List<RSVPEntryEntity> rsvps, final String saveDate)
    {
        this.rsvps = rsvps;
        this.saveDate = saveDate;
    }

    public final List<RSVPEntryEntity> getRsvps() {
        return this.rsvps;
    }

    public final String getSaveDate() {
        return this.saveDate;
    }
}
