package com.gc.sabertooth.baseball.models.state.stats;

/**
 * An object to hold "Team Stats" by Inning
 * Can be used to refer to stats for an individual team for a single inning
 */

public class TeamInningStats {

    /**
     * Both fields are null for teams seeded by FullInningStats.
     */
    public Offense offense;
    public Defense defense;

    public TeamInningStats(Offense offense, Defense defense) {
        this.offense = offense;
        this.defense = defense;
    }

    public static class Offense {

        public final int runs;
        public final int hits;

        /**
         * Primitive ints, so a counter is never null once this object exists; its absence shows
         * only as a null Offense or Defense.
         */
        public Offense(int runs, int hits) {
            this.runs = runs;
            this.hits = hits;
        }
    }

    public static class Defense {

        public final int errors;
        public final int pitches;

        public Defense(int errors, int pitches) {
            this.errors = errors;
            this.pitches = pitches;
        }
    }
}
