/*
 * Immutable Gson model of a single RSVP response, with actor_id and save_date mapped to camel-case
 * fields. RSVPEntryEntity groups these by getId and reads getStatus to decide confirmation;
 * saveDate stays an unparsed string.
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

public final class RSVPResponseEntity {
    private final String id;
    private final String type;
    private final String status;
    @SerializedName("actor_id")
    private final String actorId;
    @SerializedName("save_date")
    private final String saveDate;

    public RSVPResponseEntity(String id, String type, String status, String actorId, String saveDate) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.actorId = actorId;
        this.saveDate = saveDate;
    }

    public final String getActorId() {
        return actorId;
    }

    public final String getId() {
        return id;
    }

    public final String getSaveDate() {
        return saveDate;
    }

    /**
     * Compared against the accepted set by exact, case-sensitive string match.
     */
    public final String getStatus() {
        return status;
    }

    public final String getType() {
        return type;
    }
}
