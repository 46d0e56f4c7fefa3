/*
 * Final-field entry noting a pitcher in an inning and whether it was the first appearance. The
 * flag is a primitive, so it cannot be null.
 */
package com.gc.sabertooth.baseball.models.state.stats;

/**
 * A pitcher's entry in the pitching history
 */


public class PitcherHistoryRecord {

    public final String pitcherId;
    public final Integer inning;
    public final boolean firstAppearance;

    public PitcherHistoryRecord(String pitcherId, Integer inning, boolean firstAppearance) {
        this.pitcherId = pitcherId;
        this.inning = inning;
        this.firstAppearance = firstAppearance;
    }
}
