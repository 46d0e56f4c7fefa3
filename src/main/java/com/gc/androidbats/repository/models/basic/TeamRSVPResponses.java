/*
 * Groups one team's stored RSVP rows into answers keyed by event id.
 */
package com.gc.androidbats.repository.models.basic;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The RSVP answers of one team, by event id.
 */
public final class TeamRSVPResponses {
    /**
     * A LinkedHashMap keeps the events in the order of the input list.
     */
    private final Map<String, RSVPResponses> events = new LinkedHashMap<>();

    public TeamRSVPResponses(List<TeamEventRSVP> rsvps) {
        for (TeamEventRSVP rsvp : rsvps) {
            // If two rows share an event id, the later row replaces the earlier one.
            events.put(rsvp.getEventId(), new RSVPResponses(rsvp.getResponses()));
        }
    }

    public Map<String, RSVPResponses> getEvents() {
        return events;
    }
}
