/*
 * Holds one RSVP entry from the "rsvp" key. Nothing beyond the error object is enforced.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.RSVPEntryEntity;

import com.google.gson.annotations.SerializedName;

public final class RSVPResponse extends BaseResponse {

    @SerializedName("rsvp")
    private final RSVPEntryEntity rsvp;

    public RSVPResponse(final RSVPEntryEntity rsvp)
    {
        this.rsvp = rsvp;
    }

    public final RSVPEntryEntity getRsvp() {
        return this.rsvp;
    }
    
}
