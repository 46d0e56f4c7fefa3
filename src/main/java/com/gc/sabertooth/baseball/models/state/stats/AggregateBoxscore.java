package com.gc.sabertooth.baseball.models.state.stats;

import java.util.Map;

/**
 * This contain stats for each "team" object as well as a "boxscore"
 * The state of the batting order is contained in the boxscore
 */

public class AggregateBoxscore {

    /**
     * Keyed by team id, each value holding that team's batting order and histories.
     */
    public final Map<String, BoxscoreSituation> teams;
    public final SabertoothStats stats;

    /**
     * Both arguments are stored as given, without copying.
     */
    public AggregateBoxscore(Map<String, BoxscoreSituation> teams, SabertoothStats stats) {
        this.teams = teams;
        this.stats = stats;
    }
}
