/*
 * Converts a PlayerStatsResponse into the StatTableSource the stat table reads. Totals become one
 * StatValues, per-game stats become a map from game id to StatValues, and the response lists
 * become BIP columns grouped by category name. Folding uses ListUtils.fold with the two reducer
 * singletons, each filling a fresh HashMap. Null games, stat lists or lists are mapped to empty
 * maps, and a location that is not exactly two numbers becomes Range.UNSET.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import app.holder.StatTableSource;
import app.util.ListUtils;

import com.gc.androidbats.core.network.models.responses.PlayerStatsResponse;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatValues;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RosterStatsMapper {
    public static StatTableSource fromResponse(PlayerStatsResponse statsResponse) {
        return toStatTableSource(statsResponse.stats);
    }

    private static StatTableSource toStatTableSource(PlayerStatsResponse.PlayerStats playerStats) {
        return new StatTableSource(
                playerStats.totals.playerId,
                toStatValues(playerStats.totals),
                playerStats.games == null
                        ? new HashMap<>()
                        : ListUtils.fold(playerStats.games, GameStatsReducer.INSTANCE, new HashMap<>()),
                toBipsByCategory(playerStats.lists));
    }

    static StatValues toStatValues(PlayerStatsResponse.StatCollection statCollection) {
        return new StatValues(
                toStatMap(statCollection.offense),
                toStatMap(statCollection.defense),
                toStatMap(statCollection.general));
    }

    public static Map<String, List<StatTableModel.StatColumn>> toBipsByCategory(PlayerStatsResponse.Lists lists) {
        if (lists == null) {
            // The empty map returned here cannot be modified, unlike the HashMap built in the
            // other branch.
            return Collections.emptyMap();
        } else {
            Map<String, List<StatTableModel.StatColumn>> bips = new HashMap<>();
            if (lists.defense != null && lists.defense.bips != null) {
                // Keys are enum constant names such as "DEFENSE", so lookups must use StatCategory
                // name(). A missing side is skipped, leaving zero, one or two keys.
                bips.put(StatValues.StatCategory.DEFENSE.name(), toStatColumns(lists.defense.bips));
            }
            if (lists.offense != null && lists.offense.bips != null) {
                bips.put(StatValues.StatCategory.OFFENSE.name(), toStatColumns(lists.offense.bips));
            }
            return bips;
        }
    }

    private static Map<String, Double> toStatMap(List<PlayerStatsResponse.StatCollection.Item> statItemList) {
        return statItemList == null
                ? new HashMap<>()
                : ListUtils.fold(statItemList, StatItemReducer.INSTANCE, new HashMap<String, Double>());
    }

    private static List<StatTableModel.StatColumn> toStatColumns(List<PlayerStatsResponse.BIP> bips) {
        return ListUtils.map(bips, from -> new StatTableModel.StatColumn(from.hitType, from.code, toRange(from.location)));
    }

    private static StatTableModel.Range toRange(List<Double> list) {
        // For example, [0.25, 0.75] gives Range(0.25, 0.75), while a list of one or three numbers
        // gives UNSET.
        return list != null && list.size() == 2 ? new StatTableModel.Range(list.get(0), list.get(1)) : StatTableModel.Range.UNSET;
    }
}
