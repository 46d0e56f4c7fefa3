package com.gc.sabertooth.baseball.models.state.stats;

import java.util.HashMap;

/**
 * This represents the full inning stats object - a map of each team to their individual stats
 */

public class FullInningStats extends HashMap<String, TeamInningStats> {

    @SuppressWarnings("unused")
    public FullInningStats() {
        super();
    }

    /**
     * Seeds both teams with empty stats whose offense and defense are null. If the ids are equal
     * the second put replaces the first, leaving one entry.
     */
    public FullInningStats(String teamAId, String teamBId) {
        super();
        put(teamAId, new TeamInningStats(null, null));
        put(teamBId, new TeamInningStats(null, null));
    }
}
