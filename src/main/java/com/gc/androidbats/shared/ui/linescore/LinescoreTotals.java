package com.gc.androidbats.shared.ui.linescore;

import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import app.util.DefaultValues;

/**
 * An immutable run, hit and error triple for one team. fromTeamStats reads R and H from the
 * offense stats and E from the defense stats for the given team id, with 0 as the fallback through
 * DefaultValues.orDefault.
 */
public class LinescoreTotals {
    public final int runs;
    public final int hits;
    public final int errors;

    public LinescoreTotals(int runs, int hits, int errors) {
        this.runs = runs;
        this.hits = hits;
        this.errors = errors;
    }

    public static LinescoreTotals fromTeamStats(SabertoothStats teamStats, String teamId) {

        int r = DefaultValues.orDefault(teamStats.getTeamStat("R", SabertoothStats.StatCategory.OFFENSE, teamId), 0);
        int h = DefaultValues.orDefault(teamStats.getTeamStat("H", SabertoothStats.StatCategory.OFFENSE, teamId), 0);
        int e = DefaultValues.orDefault(teamStats.getTeamStat("E", SabertoothStats.StatCategory.DEFENSE, teamId), 0);

        return new LinescoreTotals(r, h, e);
    }
}
