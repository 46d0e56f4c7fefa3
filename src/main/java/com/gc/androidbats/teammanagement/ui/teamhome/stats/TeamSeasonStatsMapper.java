/*
 * Converts a season stats network response into the repository's TeamSeasonStats model. The team
 * summary becomes one StatValues, and each player summary becomes a StatValues keyed by player id.
 * Each summary's offense, defense and general lists are flattened into maps from stat name to
 * value.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import com.gc.androidbats.core.network.models.responses.TeamSeasonStatsResponse;
import com.gc.androidbats.repository.models.basic.TeamSeasonStats;
import com.gc.androidbats.shared.ui.stattable.StatValues;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamSeasonStatsMapper {
    public static TeamSeasonStats toTeamSeasonStats(final TeamSeasonStatsResponse response) {
        Map<String, StatValues> playerStatsValues = new HashMap<>();
        // playerStats must be non-null; players that share an id keep only the last summary.
        for (TeamSeasonStatsResponse.StatSummary playerStats : response.playerStats) {
            StatValues statValues = new StatValues(
                    toStatValueMap(playerStats.offense),
                    toStatValueMap(playerStats.defense),
                    toStatValueMap(playerStats.general)
            );

            playerStatsValues.put(playerStats.id, statValues);
        }

        // teamStats must be non-null, and its id becomes the model's team id.
        StatValues teamStats = new StatValues(
                toStatValueMap(response.teamStats.offense),
                toStatValueMap(response.teamStats.defense),
                toStatValueMap(response.teamStats.general)
        );

        return new TeamSeasonStats(response.teamStats.id, teamStats, playerStatsValues);
    }

    private static Map<String, Double> toStatValueMap(final List<TeamSeasonStatsResponse.StatItem> statItemList) {
        Map<String, Double> statValues = new HashMap<>();
        // A null list yields an empty map rather than failing. Duplicate stat names keep the last
        // value, so items AVG 0.3 then AVG 0.25 give {AVG=0.25}.
        if (statItemList != null) {
            for (TeamSeasonStatsResponse.StatItem statItem : statItemList) {
                statValues.put(statItem.stat, statItem.value);
            }
        }

        return statValues;
    }
}
