/*
 * Run, hit, error and pitch counts, built either from raw ints or from a FullInningStats with one
 * entry per team.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import com.gc.sabertooth.baseball.models.state.stats.FullInningStats;

public class InningOverStats {
    public int runs;

    public int hits;

    public int errors;

    public int pitches;

    public InningOverStats(int runs, int hits, int errors, int pitches) {
        this.runs = runs;
        this.hits = hits;
        this.errors = errors;
        this.pitches = pitches;
    }

    /**
     * Offense figures come from the batting team's entry and defense figures from the fielding
     * team's: runs and hits from battingTeamId, and errors and pitches from fieldingTeamId.
     */
    public InningOverStats(FullInningStats fullInningStats, String battingTeamId, String fieldingTeamId) {
        runs = fullInningStats.get(battingTeamId).offense.runs;
        hits = fullInningStats.get(battingTeamId).offense.hits;
        errors = fullInningStats.get(fieldingTeamId).defense.errors;
        pitches = fullInningStats.get(fieldingTeamId).defense.pitches;
    }
}
