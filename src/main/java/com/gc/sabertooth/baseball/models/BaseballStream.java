/*
 * Gson model of a baseball stream: a status, home and away team ids, and one lineup per side, each
 * holding a team id and a list of batter strings.
 */
package com.gc.sabertooth.baseball.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseballStream {
    @SerializedName("status")
    private String mStatus;

    @SerializedName("home_id")
    private String mHomeId;

    @SerializedName("away_id")
    private String mAwayId;


    @SerializedName("shl")
    private BaseballLineup mHomeLineup;

    @SerializedName("sal")
    private BaseballLineup mAwayLineup;

    private static class BaseballLineup {
        @SerializedName("team_id")
        private String mTeamId;

        @SerializedName("batters")
        private List<String> mBatters;
    }


    /**
     * Builds a fixed instance with status "CPT", ids "home" and "away", and empty batter lists.
     * Only the away lineup gets a team id; the home lineup's team id stays null.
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
