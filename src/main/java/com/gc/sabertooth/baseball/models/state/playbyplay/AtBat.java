/*
 * Holds one at bat's play-by-play: non-pitch child events, pitches, base running events,
 * participants, the starting situation and the result. Two lookups find a child event or a pitch
 * by its event id.
 */
package com.gc.sabertooth.baseball.models.state.playbyplay;

import java.util.List;

/**
 * This contains all information about the play events in an at bat
 */

public class AtBat {

    public List<ChildEvent> childEvents;
    public List<ChildPitch> pitches;
    public List<BaseRunningOnPlay> baseRunningOnPlayEvents;
    public PlayResult result;
    public List<Participant> participants;
    public PlaySituation initialSituation;
    public String headline;
    public String template;

    public Boolean isSabertooth;
    public List<String> orderedEventIds;

    /**
     * Scans in list order and returns the first match, or null if none matches. childEvents and
     * every stored eventId must be non-null.
     */
    public ChildEvent childEventFromEventId(String eventId) {
        for (ChildEvent event : this.childEvents) {
            if (event.eventId.equals(eventId)) {
                return event;
            }
        }
        return null;
    }

    public ChildPitch pitchFromEventId(String eventId) {
        for (ChildPitch pitch : this.pitches) {
            if (pitch.eventId.equals(eventId)) {
                return pitch;
            }
        }
        return null;
    }
}
