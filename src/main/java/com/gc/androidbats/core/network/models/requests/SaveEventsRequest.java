/*
 * Wraps a list of events so that it serializes as an object with one events key; the list is kept
 * by reference.
 */
package com.gc.androidbats.core.network.models.requests;

import com.gc.androidbats.core.network.models.entities.EventEntity;

import java.util.List;

public class SaveEventsRequest {
    List<EventEntity> events;

    public SaveEventsRequest(List<EventEntity> events) { this.events = events; }
}
