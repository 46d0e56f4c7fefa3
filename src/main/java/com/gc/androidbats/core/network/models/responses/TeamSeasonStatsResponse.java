/*
 * Holds season stats as one team StatSummary under "team" and a list of per-player StatSummary
 * entries under "player", plus a version string. Each summary keeps an id and three StatItem
 * lists. No required fields are declared, so any part may be null after validate().
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamSeasonStatsResponse extends BaseResponse {

    public static class StatSummary {

        @SerializedName("id")
        public final String id;
        @SerializedName("offense")
        public final List<StatItem> offense;
        @SerializedName("defense")
        public final List<StatItem> defense;
        @SerializedName("general")
        public final List<StatItem> general;

        public StatSummary(final String id, final List<StatItem> offense,
                           final List<StatItem> defense, final List<StatItem> general) {
            this.id = id;
            this.offense = offense;
            this.defense = defense;
            this.general = general;
        }
    }

    /**
     * value is a primitive double, so an absent "v" reads as 0.0.
     */
    public static class StatItem {
        @SerializedName("s")
        public final String stat;
        @SerializedName("v")
        public final double value;

        public StatItem(final String stat, final double value) {
            this.stat = stat;
            this.value = value;
        }
    }

    /**
     * Maps from the singular key "player", though it holds a list.
     */
    @SerializedName("player")
    public final List<StatSummary> playerStats;
    @SerializedName("team")
    public final StatSummary teamStats;
    @SerializedName("version")
    public final String version;


    public TeamSeasonStatsResponse(final List<StatSummary> playerStats,
                                   final StatSummary teamStats, final String version) {
        this.playerStats = playerStats;
        this.teamStats = teamStats;
        this.version = version;
    }
}
