package com.gc.sabertooth.baseball.models;

import f.f.d.x.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Deserialized from JSON by the field names in the annotations; the short keys shl and sal hold
 * the home and away lineups.
 */
public class BaseballStream {
    @c_2("status")
    private String mStatus;

    @c_2("home_id")
    private String mHomeId;

    @c_2("away_id")
    private String mAwayId;


    @c_2("shl")
    private BaseballLineup mHomeLineup;

    @c_2("sal")
    private BaseballLineup mAwayLineup;

    private static class BaseballLineup {
        @c_2("team_id")
        private String mTeamId;

        @c_2("batters")
        private List<String> mBatters;
    }


    /**
     * Builds a stream with status "CPT", ids "home" and "away", and empty batter lists. Only the
     * away lineup has a team id; the home team id stays null.
     */
    public static BaseballStream simpleStream(){
        final BaseballStream stream = new BaseballStream();
        stream.mStatus = "CPT";
        stream.mHomeId = "home";
        stream.mAwayId = "away";

        stream.mHomeLineup = new BaseballLineup();
        stream.mHomeLineup.mBatters = new ArrayList<>();
        stream.mAwayLineup = new BaseballLineup();
        stream.mAwayLineup.mBatters = new ArrayList<>();
        stream.mAwayLineup.mTeamId = "away";

        return stream;
    }
}
