/*
 * Summarizes how an at bat ended: the play type, the last pitch's result, an event id and the
 * resulting situation, all assigned directly by the constructor.
 */
package com.gc.sabertooth.baseball.models.state.playbyplay;

import com.gc.sabertooth.baseball.models.event.PitchResult;

public class PlayResult {

    public PlayType playType;
    public PitchResult lastPitchResult;
    public String eventId;
    public PlaySituation situation;

    public PlayResult(PlayType playType, PitchResult lastPitchResult, String eventId, PlaySituation situation) {
        this.playType = playType;
        this.lastPitchResult = lastPitchResult;
        this.eventId = eventId;
        this.situation = situation;
    }
}
