/*
 * Holds one event's RSVP entry as parsed by Gson and turns it into a TeamEventRSVP for a given
 * team. The conversion drops responses whose status is not in RSVPEntryEntityKt.validStatusValues,
 * groups the rest by response id in first-seen order, and maps each id to whether its final kept
 * response is confirmed.
 */
package com.gc.androidbats.core.network.models.entities;

import com.gc.androidbats.repository.models.basic.TeamEventRSVP;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RSVPEntryEntity {
    @SerializedName("_id")
    private final String eventId;
    @SerializedName("event_type")
    private final String eventType;
    private final List<RSVPResponseEntity> responses;

    public RSVPEntryEntity(String eventId, String eventType, List<RSVPResponseEntity> responses) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.responses = responses;
    }

    public final String getEventId() {
        return eventId;
    }

    public final String getEventType() {
        return eventType;
    }

    public final List<RSVPResponseEntity> getResponses() {
        return responses;
    }

    public final TeamEventRSVP toTeamEventRSVP(String teamId) {
        // Any other status, including null, is dropped here, so an id whose responses all carry
        // other statuses never appears in the result.
        List<RSVPResponseEntity> validResponses = new ArrayList<>();
        for (RSVPResponseEntity response : responses) {
            if (RSVPEntryEntityKt.validStatusValues.contains(response.getStatus())) {
                validResponses.add(response);
            }
        }

        // LinkedHashMap keeps ids in first-seen order and each group keeps list order, so "last"
        // means last in the responses list, not latest saveDate; for example, A declined, B
        // confirmed, A confirmed gives {A=true, B=true}.
        Map<String, List<RSVPResponseEntity>> responsesById = new LinkedHashMap<>();
        for (RSVPResponseEntity response : validResponses) {
            List<RSVPResponseEntity> group = responsesById.get(response.getId());
            if (group == null) {
                group = new ArrayList<>();
                responsesById.put(response.getId(), group);
            }
            group.add(response);
        }

        // The last response of each id decides whether it counts as confirmed
        Map<String, Boolean> confirmedById = new LinkedHashMap<>();
        for (Map.Entry<String, List<RSVPResponseEntity>> entry : responsesById.entrySet()) {
            List<RSVPResponseEntity> group = entry.getValue();
            confirmedById.put(entry.getKey(), "confirmed".equals(group.get(group.size() - 1).getStatus()));
        }

        return new TeamEventRSVP(teamId, eventId, confirmedById);
    }
}
