/*
 * Entry noting that a batter appeared in an inning at a position, flagged if it was the first
 * appearance. Its fields are final and set once by the constructor.
 */
package com.gc.sabertooth.baseball.models.state.stats;

import com.gc.sabertooth.baseball.models.enums.Position;

/**
 * A player's entry in the batting history
 */

public class BattingHistoryRecord {

    public final String batterId;
    public final Integer inning;
    public final Boolean firstAppearance;
    public final Position position;

    public BattingHistoryRecord(String batterId, Integer inning, Boolean firstAppearance, Position position) {
        this.batterId = batterId;
        this.inning = inning;
        this.firstAppearance = firstAppearance;
        this.position = position;
    }
}
