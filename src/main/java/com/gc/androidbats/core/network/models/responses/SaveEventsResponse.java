/*
 * Holds the events returned after saving.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.EventEntity;

import java.util.List;

public class SaveEventsResponse extends BaseResponse {

    public List<EventEntity> events;

    /**
     * events must be non-null. An empty list still passes validate().
     */
    @Override
    protected Object[] requiredFields() {
        return new Object[]{events};
    }
}
