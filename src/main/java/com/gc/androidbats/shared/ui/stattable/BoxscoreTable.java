/*
 * Builds a stat table for one team from an aggregate boxscore. A nested source reads player and
 * team values from the boxscore's stats, always scoped to the stored team id. The outer class
 * orders rows by the team's flattened batting order and breaks ties by name. Values are formatted
 * with the INTEGER value type added to the dash flags. createEmpty gives a table with no
 * situations and empty stats.
 */
package com.gc.androidbats.shared.ui.stattable;

import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;
import com.gc.sabertooth.baseball.models.state.stats.BoxscoreSituation;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import app.util.ComparatorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BoxscoreTable extends StatTableModel {
    protected final AggregateBoxscore boxscore;
    protected final String teamId;

    public BoxscoreTable(
            AggregateBoxscore boxscore,
            String teamId,
            StatTableType tableType,
            Map<String, String> substitutions
    ) {
        // super must run first, so the stats source is built straight from the argument; the
        // boxscore field is assigned afterwards and is only needed later, when getBattingOrder
        // reads its team situations.
        super(new BoxscoreStatsSource(boxscore.stats, teamId), tableType, substitutions);
        this.boxscore = boxscore;
        this.teamId = teamId;
    }

    public static BoxscoreTable createEmpty(String teamId, StatTableType type) {
        // With an empty situation map, getBattingOrder finds no entry for any team and returns an
        // empty list. Every row then compares equal in rows(), and sortComparator falls back to
        // name order.
        AggregateBoxscore boxscore = new AggregateBoxscore(
                new HashMap<String, BoxscoreSituation>(),
                new SabertoothStats()
        );

        return new BoxscoreTable(boxscore, teamId, type, new HashMap<>());
    }

    /**
     * The batting order is read once, when the comparator is made, so later changes to the
     * boxscore are not seen by it. A player missing from the order has index -1 and sorts before
     * every listed player: with order [a, b], players c, b, a sort as c, a, b.
     */
    private Comparator<PlayerRow> rows() {
        final List<String> battingOrder = getBattingOrder();
        return new Comparator<PlayerRow>() {
            @Override
            public int compare(PlayerRow left, PlayerRow right) {
                return new Integer(battingOrder.indexOf(left.playerId)).compareTo(
                        battingOrder.indexOf(right.playerId));
            }
        };
    }

    private List<String> getBattingOrder() {
        List<String> flatBattingOrder = new ArrayList<>();

        // A team with no situation entry yields an empty list rather than null, so rows() can call
        // indexOf without a check.
        BoxscoreSituation boxscoreSituation = boxscore.teams.get(teamId);
        if (boxscoreSituation != null) {
            flatBattingOrder.addAll(boxscoreSituation.getFlattenedBattingOrder());
        }

        return flatBattingOrder;
    }

    @Override
    protected String formatValue(com.gc.androidbats.shared.ui.stattable.StatColumn column, Double value) {
        com.gc.androidbats.shared.ui.stattable.StatColumn.FormatOptions options = new com.gc.androidbats.shared.ui.stattable.StatColumn.FormatOptions();
        options.dashFlags.add(com.gc.androidbats.shared.ui.stattable.StatColumn.ValueType.INTEGER);
        return column.formatValue(value, options);
    }

    @Override
    protected Comparator<PlayerRow> defaultComparator(boolean descending) {
        return ComparatorUtils.chainComparators(Arrays.asList(
                nameComparator(descending)
        ));
    }

    @Override
    protected Comparator<PlayerRow> sortComparator() {
        // Batting order decides first; names settle ties, such as two players who both have index
        // -1 because neither is in the order.
        return ComparatorUtils.chainComparators(Arrays.asList(
                rows(),
                nameComparator(false)
        ));
    }

    @Override
    public Integer getSortColumn() {
        return -1;
    }

    /**
     * Adapts SabertoothStats to StatSource for one team; every lookup passes the stored teamId
     * along with the stat category.
     */
    private static class BoxscoreStatsSource implements StatTableModel.StatSource {
        private final String teamId;
        private final SabertoothStats stats;

        BoxscoreStatsSource(SabertoothStats stats, String teamId) {
            this.stats = stats;
            this.teamId = teamId;
        }

        /**
         * OFFENSE and DEFENSE map one to one; every other category value becomes GENERAL.
         */
        private SabertoothStats.StatCategory toStatCategory(StatValues.StatCategory statCategory) {
            switch (statCategory) {
                case OFFENSE:
                    return SabertoothStats.StatCategory.OFFENSE;
                case DEFENSE:
                    return SabertoothStats.StatCategory.DEFENSE;
                default:
                    return SabertoothStats.StatCategory.GENERAL;
            }
        }

        @Override
        public List<String> getAllIds(StatTableType tableType) {
            List<String> playerIds = new ArrayList<>();
            SabertoothStats.AllPlayerStats allPlayerStats = stats.getAllPlayerStats(teamId);
            // A team with no player stats gives an empty list, not null.
            if (allPlayerStats != null) {
                Set<String> playerSet = allPlayerStats.keySet();
                for (String playerId: playerSet) {
                    // The "undefined" id only gets a row for table types that allow it
                    if (tableType.isPitching() || !"undefined".equals(playerId)) {
                        playerIds.add(playerId);
                    }
                }
            }
            return playerIds;
        }

        @Override
        public List<StatTableModel.StatColumn> getBIPs(StatValues.StatCategory category) {
            // Boxscore tables offer no ball-in-play columns; the returned list is immutable.
            return Collections.emptyList();
        }

        @Override
        public Double getStat(String playerId, StatValues.StatCategory category, String stat) {
            return stats.getPlayerStat(playerId, toStatCategory(category), stat, teamId);
        }

        @Override
        public Double getStatTotal(String stat, StatValues.StatCategory category) {
            // Team totals come from the team-level stat, not from summing the rows returned by
            // getStat.
            return stats.getTeamStat(stat, toStatCategory(category), teamId);
        }
    }
}
