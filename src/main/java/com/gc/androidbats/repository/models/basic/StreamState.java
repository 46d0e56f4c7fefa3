/*
 * Persisted Realm snapshot of a baseball stream's current score, inning, inning half and occupied
 * bases, keyed by stream id. The inning half is stored as its enum name and the occupied bases as
 * a Gson JSON list. Both are converted on every get and set, and a null stored value reads back as
 * TOP or as an empty list.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import app.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StreamState extends RealmObject {
    @PrimaryKey
    private String streamId;
    private String inningHalfString;
    private String occupiedBasesJson;
    private int inning;
    private int homeScore;
    private int awayScore;

    public StreamState() {}

    public StreamState(String streamId,
                       int homeScore,
                       int awayScore,
                       int inning,
                       InningHalf inningHalf,
                       List<Base> occupiedBases) {
        this.setStreamId(streamId);
        this.setHomeScore(homeScore);
        this.setAwayScore(awayScore);
        this.setInning(inning);
        this.setInningHalf(inningHalf);
        this.setOccupupiedBases(occupiedBases);
    }

    public String getStreamId() {
        return streamId;
    }

    private void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    private String getInningHalfString() {
        return inningHalfString;
    }

    private void setInningHalfString(String inningHalfString) {
        this.inningHalfString = inningHalfString;
    }

    /**
     * A row with no stored half, such as one made by the no-argument constructor, reads as TOP. A
     * stored string must match an InningHalf name exactly.
     */
    public InningHalf getInningHalf() {
        return this.getInningHalfString() == null
                ? InningHalf.TOP
                : InningHalf.valueOf(this.getInningHalfString());
    }

    public void setInningHalf(InningHalf inningHalf) {
        this.setInningHalfString(StringUtils.enumName(inningHalf));
    }

    private String getOccupiedBasesJson() {
        return occupiedBasesJson;
    }

    private void setOccupiedBasesJson(String occupiedBasesJson) {
        this.occupiedBasesJson = occupiedBasesJson;
    }

    /**
     * Decodes the JSON on every call, so each call returns a new list and editing it does not
     * change the stored value. Null JSON yields an empty list.
     */
    public List<Base> getOccupiedBases() {
        Type type = new TypeToken<List<Base>>() {}.getType();
        List<Base> bases = new Gson().fromJson(this.getOccupiedBasesJson(), type);
        return bases == null ? new ArrayList<>() : bases;
    }

    /**
     * Null is stored as an empty JSON list, so this setter never leaves a null for
     * getOccupiedBases to read.
     */
    public void setOccupupiedBases(List<Base> occupiedBases) {
        occupiedBases = occupiedBases == null ? new ArrayList<>() : occupiedBases;
        this.setOccupiedBasesJson(new Gson().toJson(occupiedBases));
    }
}
