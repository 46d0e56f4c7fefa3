/*
 * Serves a team's season stats to the stat table through its StatSource interface. Per-player
 * lookups go to the player map and totals go to the team values.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.androidbats.shared.ui.stattable.StatValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A team's season stats: the team totals and one set of values per player id.
 */
public class TeamSeasonStats implements StatTableModel.StatSource {
    private final String teamId;
    private final StatValues teamStats;
    private final Map<String, StatValues> playerStats;

    public TeamSeasonStats(String teamId, StatValues teamStats, Map<String, StatValues> playerStats) {
        this.teamId = teamId;
        this.teamStats = teamStats;
        this.playerStats = playerStats;
    }

    public String getTeamId() {
        return teamId;
    }

    @Override
    public List<String> getAllIds(StatTableType category) {
        // The category is ignored. The result is a new list of every player id, in the map's
        // iteration order, so the caller may change it.
        return new ArrayList<>(playerStats.keySet());
    }

    @Override
    public List<StatTableModel.StatColumn> getBIPs(StatValues.StatCategory group) {
        // Always returns an empty list, so this source never adds batted-ball columns.
        return Collections.emptyList();
    }

    @Override
    public Double getStat(String statName, StatValues.StatCategory group, String playerId) {
        StatValues values = playerStats.get(playerId);
        // Returns null for a player id with no stats, so the table can show that cell as empty.
        return values == null ? null : values.getValue(statName, group);
    }

    @Override
    public Double getStatTotal(String statName, StatValues.StatCategory group) {
        // Reads the team totals directly, so a total does not depend on which players have entries
        // in the map.
        return teamStats.getValue(statName, group);
    }
}
