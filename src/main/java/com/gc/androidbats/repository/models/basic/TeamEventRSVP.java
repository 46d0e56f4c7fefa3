/*
 * Stores one team's RSVP answers for one event as a Realm row. The answers are kept as a Gson JSON
 * string and parsed again on each read.
 */
package com.gc.androidbats.repository.models.basic;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Map;

/**
 * Realm model holding one team's RSVP answers for one event (user or player id to "going"), stored
 * as a JSON object string. The key joins team and event, so each team keeps its own copy.
 */
public class TeamEventRSVP extends RealmObject {
    @PrimaryKey
    private String teamEventId;
    @Index
    private String teamId;
    @Index
    private String eventId;
    private String responsesJson;

    public TeamEventRSVP() {
    }

    /**
     * The key joins the two ids with a colon; for example, team "t1" and event "e9" give "t1:e9".
     */
    public TeamEventRSVP(String teamId, String eventId, Map<String, Boolean> responses) {
        this.teamEventId = teamId + ":" + eventId;
        this.teamId = teamId;
        this.eventId = eventId;
        this.responsesJson = new Gson().toJson(responses);
    }

    public String getTeamId() {
        return teamId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Boolean> getResponses() {
        // Each call parses the JSON into a new map, so editing the returned map does not change
        // what is stored.
        return new Gson().fromJson(responsesJson, new TypeToken<Map<String, Boolean>>() {}.getType());
    }

    /** The same answers stored under another team. */
    public TeamEventRSVP copyWithTeamId(String teamId) {
        // Builds a new object with the key for the new team, so both rows can exist side by side.
        return new TeamEventRSVP(teamId, eventId, getResponses());
    }
}
