/*
 * Stores statistics as a map from team id to TeamStats, each holding team-level category stats and
 * a map from player id to PlayerStats. A lookup goes down the tiers: team, then player if needed,
 * then one of three categories, then a stat name in a map of doubles. Most tiers return null when
 * their key or object is absent. playerIdsWithStat returns an empty list instead.
 */
package com.gc.sabertooth.baseball.models.state.stats;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The top level stats model uses a map to look up stats for each team by TeamId
 */

public class SabertoothStats extends HashMap<String, SabertoothStats.TeamStats> {

    /**
     * Returns null for an unknown team id; otherwise the team's player map, which may itself be
     * null.
     */
    public AllPlayerStats getAllPlayerStats(String teamId) {
        TeamStats teamStats = this.get(teamId);
        if (teamStats == null) {
            return null;
        }
        return teamStats.getAllPlayerStats();
    }

    /**
     * Delegates to the team; returns null when the team id is not a key here.
     */
    public Double getPlayerStat(String statName, SabertoothStats.StatCategory category, String playerId, String teamId) {
        TeamStats teamStats = this.get(teamId);
        if (teamStats == null) {
            return null;
        }
        return teamStats.getPlayerStat(statName, category, playerId);
    }


    /**
     * Same null handling as the player lookup, but reads the team's own stats rather than a
     * player's.
     */
    public Double getTeamStat(String statName, SabertoothStats.StatCategory category, String teamId) {
        TeamStats teamStats = this.get(teamId);
        if (teamStats == null) {
            return null;
        }
        return teamStats.getTeamStat(statName, category);
    }

    /**
     * Never returns null: an unknown team or a team without a player map yields a new empty list.
     */
    public List<String> playerIdsWithStat(String statName, StatCategory category, String teamId) {
        AllPlayerStats allPlayerStats = getAllPlayerStats(teamId);
        if (allPlayerStats != null) {
            return allPlayerStats.playerIdsWithStat(statName, category);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Each stat "category" is represented as a string key with a Double value
     * This has all the various statistic fields in the API
     */
    public static class CategoryStats extends HashMap<String, Double> {

    }

    /**
     * Each "player" or "team" has three categories of stats
     * This represents a collection of them
     */
    public static class AllCategoryStats {

        private CategoryStats offense;
        private CategoryStats defense;
        private CategoryStats general;

        public AllCategoryStats(CategoryStats offense, CategoryStats defense, CategoryStats general) {
            this.offense = offense;
            this.defense = defense;
            this.general = general;
        }

        /**
         * Returns null when the category's map is null or the stat name is absent from it.
         */
        public Double getStat(String statName, StatCategory category) {
            if (statsForCategory(category) == null) {
                return null;
            } else {
                return statsForCategory(category).get(statName);
            }
        }

        /**
         * A null category throws NullPointerException from the switch.
         */
        public CategoryStats statsForCategory(StatCategory category) {
            switch (category) {
                case OFFENSE:
                    return offense;
                case DEFENSE:
                    return defense;
                case GENERAL:
                    return general;
            }
            // Not reached with the three current constants; a constant added later without a case
            // would get null.
            return null;
        }
    }

    /**
     * The three stat categories are here, either "offense", "defense", or "general"
     */
    public enum StatCategory {

        @SerializedName("offense") OFFENSE,
        @SerializedName("defense") DEFENSE,
        @SerializedName("general") GENERAL
    }

    /**
     * Holds the stats of a single player, split into categories
     */
    public static class PlayerStats {

        private AllCategoryStats stats;

        public PlayerStats(AllCategoryStats stats) {
            this.stats = stats;
        }
    }

    public static class AllPlayerStats extends HashMap<String, PlayerStats> {

        public static final String UNASSIGNED_PLAYER_ID_KEY = "undefined";

        /**
         * Returns null for an unknown player id. Each stored PlayerStats must carry non-null
         * category stats.
         */
        public Double getStat(String statName, SabertoothStats.StatCategory category, String playerId) {
            PlayerStats stats = this.get(playerId);
            if (stats == null) {
                return null;
            }
            return stats.stats.getStat(statName, category);
        }

        /**
         * Collects ids whose stat is present and nonzero, in unspecified HashMap order. For
         * example, {p1: 2.0, p2: 0.0, p3: missing} yields [p1].
         */
        public List<String> playerIdsWithStat(String statName, StatCategory category) {
            List<String> playersWithStat = new ArrayList<>();
            for (Map.Entry<String, PlayerStats> playerEntry : entrySet()) {
                Double stat = playerEntry.getValue().stats.getStat(statName, category);
                // The null check must come first, because comparing with 0 unboxes the Double and
                // would throw on null.
                if (stat != null && stat != 0) {
                    playersWithStat.add(playerEntry.getKey());
                }
            }
            return playersWithStat;
        }
    }

    /**
     * Pairs a team's own category stats with its per-player map. The getters below return null
     * when either is null.
     */
    public static class TeamStats {

        private AllCategoryStats stats;
        private AllPlayerStats players;

        public TeamStats(AllCategoryStats stats, AllPlayerStats players) {
            this.stats = stats;
            this.players = players;
        }

        public AllPlayerStats getAllPlayerStats() {
            return this.players;
        }

        public Double getPlayerStat(String statName, StatCategory category, String playerId) {
            if (players == null) {
                return null;
            }
            return players.getStat(statName, category, playerId);
        }

        public Double getTeamStat(String statName, StatCategory category) {
            if (stats == null) {
                return null;
            }
            return stats.getStat(statName, category);
        }
    }
}
