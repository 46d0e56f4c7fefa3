/*
 * Mutable holder for the end of a half inning. It holds the completed half, the names of the
 * upcoming batters, run/hit/error/pitch stats for the top and bottom halves, and both team names.
 * All fields are public and set together by the constructor.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import java.util.List;

public class InningOverInfo {
    public HalfInning completedHalfInning;
    public List<String> upcomingBatterNames;
    public InningOverStats topHalfStats;
    public InningOverStats bottomHalfStats;
    public String homeTeamName;
    public String awayTeamName;

    public InningOverInfo(HalfInning completedHalfInning, List<String> upcomingBatterNames, InningOverStats topHalfStats, InningOverStats bottomHalfStats, String homeTeamName, String awayTeamName) {
        this.completedHalfInning = completedHalfInning;
        this.upcomingBatterNames = upcomingBatterNames;
        this.topHalfStats = topHalfStats;
        this.bottomHalfStats = bottomHalfStats;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
    }
}
