/*
 * RSVP update body giving whom it is for, what kind of member that is, and whether they confirmed
 * or declined. The fields carry no annotations, so the snake_case names for_id, for_type and
 * status are the JSON keys, and renaming a field changes the wire format.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

public final class UpdateRSVPRequest {

    public enum Status {
        @SerializedName("confirmed")
        CONFIRMED,
        @SerializedName("declined")
        DECLINED
    }

    public enum ForType {
        @SerializedName("player")
        PLAYER,
        @SerializedName("family")
        FAMILY,
        @SerializedName("fan")
        FAN
    }

    private final String for_id;
    private final ForType for_type;
    private final Status status;

    public UpdateRSVPRequest(String for_id, ForType for_type, Status status) {
        this.for_id = for_id;
        this.for_type = for_type;
        this.status = status;
    }

    public final String getFor_id() {
        return for_id;
    }

    public final ForType getFor_type() {
        return for_type;
    }

    public final Status getStatus() {
        return status;
    }

}
