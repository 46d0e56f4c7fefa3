package com.gc.androidbats.core.network.models.entities;

import f.f.d.x.c_2;

/**
 * createdAtSecondsSinceEpoch counts from the Unix epoch, unlike the 2001-based timestamps in
 * BaseEntity.
 */
public class EventEntity extends BaseEntity {

    @c_2("event_data")
    public final Object eventData;

    @c_2("device_id")
    public final String deviceId;

    @c_2("entity_creation_time")
    public final Double createdAtSecondsSinceEpoch;

    @c_2("stream_id")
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
     * Builds a reference-only object: only "$id" and "$ref" are set, and every data field is null.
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

    public static EventEntity createRef(String id) {
        return new EventEntity(id);
    }
}
