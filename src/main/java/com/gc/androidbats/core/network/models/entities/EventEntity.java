/*
 * Carries one recorded event with arbitrary event data, device, stream and creation time. It is
 * built either as a full entity or, through createRef, as a bare reference typed "event".
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

public class EventEntity extends BaseEntity {

    @SerializedName("event_data")
    public final Object eventData;

    @SerializedName("device_id")
    public final String deviceId;

    @SerializedName("entity_creation_time")
    public final Double createdAtSecondsSinceEpoch;

    @SerializedName("stream_id")
    public final String streamId;

    public EventEntity(String entityId, Object eventData, String deviceId, Double createdAtSecondsSinceEpoch, String streamId) {
        super(entityId, null, null);
        this.eventData = eventData;
        this.deviceId = deviceId;
        this.createdAtSecondsSinceEpoch = createdAtSecondsSinceEpoch;
        this.streamId = streamId;
    }

    @Override
    protected String objectType() {
        return "event";
    }

    /**
     * Used only by createRef. It sets every event field to null, leaving only referenceId and the
     * referenceType that the base constructor sets.
     */
    private EventEntity(String referenceId) {
        super(null, referenceId, null);
        this.eventData = null;
        this.deviceId = null;
        this.createdAtSecondsSinceEpoch = null;
        this.modifiedDate = null;
        this.modifiedSecondsSince2001 = null;
        this.syncDate = null;
        this.syncSecondsSince2001 = null;
        this.streamId = null;
    }

    /**
     * For example, createRef("e1") gives getId() "e1", isEntity() false and entityType null.
     */
    public static EventEntity createRef(String id) {
        return new EventEntity(id);
    }
}
