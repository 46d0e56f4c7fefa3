/*
 * Models a non-pitch event of an at bat: its id, event code, participants, headline and template
 * text, and the play situation. The empty constructor allows construction with nothing set, and
 * the other constructor assigns every field exactly as passed.
 */
package com.gc.sabertooth.baseball.models.state.playbyplay;

import com.gc.sabertooth.baseball.models.event.EventCode;

import java.util.List;

/**
 * This details an event that occurs before at bat or the result
 */

public class ChildEvent {

    public Integer beforePitchIndex;
    public String eventId;
    public EventCode code;
    public List<Participant> participants;
    public String headline;
    public String template;
    public PlaySituation situation;

    public ChildEvent() {}

    public ChildEvent(Integer beforePitchIndex, String eventId, EventCode code, List<Participant> participants, String headline, String template, PlaySituation situation) {
        this.beforePitchIndex = beforePitchIndex;
        this.eventId = eventId;
        this.code = code;
        this.participants = participants;
        this.headline = headline;
        this.template = template;
        this.situation = situation;
    }
}
