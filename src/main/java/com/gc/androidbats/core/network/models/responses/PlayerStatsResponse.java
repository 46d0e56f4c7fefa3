/*
 * Maps a player's stats as a nested tree. stats holds season totals as one StatCollection, a
 * per-game list where each Game pairs an id with its own StatCollection, and Lists holding offense
 * and defense ListEntry objects, each with a list of BIP records. No required fields are declared,
 * so validate() checks only the error object, and any nested object or list may be null.
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerStatsResponse extends BaseResponse {

    /**
     * Groups stat items for one player into three lists: offense, defense and general.
     */
    public static class StatCollection {

        /**
         * Pairs a stat key with its number, using the short JSON keys "s" and "v".
         */
        public static class Item {
            @SerializedName("s")
            public final String stat;
            /**
             * value is a primitive double, so a missing "v" leaves it at 0.0, the same as a real
             * zero.
             */
            @SerializedName("v")
            public final double value;

            public Item(final String stat, final double value) {
                this.stat = stat;
                this.value = value;
            }
        }

        @SerializedName("id")
        public final String playerId;
        @SerializedName("offense")
        public final List<Item> offense;
        @SerializedName("defense")
        public final List<Item> defense;
        @SerializedName("general")
        public final List<Item> general;

        public StatCollection(final String playerId, final List<Item> offense,
                              final List<Item> defense, final List<Item> general) {
            this.playerId = playerId;
            this.offense = offense;
            this.defense = defense;
            this.general = general;
        }
    }

    public static class Game {
        @SerializedName("id")
        public final String id;
        @SerializedName("stats")
        public final StatCollection stats;

        public Game(final String id, final StatCollection stats) {
            this.id = id;
            this.stats = stats;
        }
    }

    /**
     * One entry under the JSON key "BIP", with a hit type, a code and a list of numbers. The
     * length of that list is not checked here.
     */
    public static class BIP {

        @SerializedName("hit_type")
        public final String hitType;
        @SerializedName("code")
        public final String code;
        @SerializedName("location")
        public final List<Double> location;

        public BIP(final String hitType, final String code, final List<Double> location) {
            this.hitType = hitType;
            this.code = code;
            this.location = location;
        }
    }

    public static class ListEntry {
        @SerializedName("BIP")
        public final List<BIP> bips;

        public ListEntry(final List<BIP> bips) {
            this.bips = bips;
        }
    }

    /**
     * Holds BIP lists split into offense and defense, each wrapped in a ListEntry.
     */
    public static class Lists {
        @SerializedName("offense")
        public final ListEntry offense;
        @SerializedName("defense")
        public final ListEntry defense;

        public Lists(final ListEntry offense, final ListEntry defense) {
            this.offense = offense;
            this.defense = defense;
        }
    }

    public static class PlayerStats {
        @SerializedName("totals")
        public final StatCollection totals;
        @SerializedName("games")
        public final List<Game> games;
        @SerializedName("lists")
        public final Lists lists;

        public PlayerStats(final StatCollection totals, final List<Game> games, final Lists lists) {
            this.totals = totals;
            this.games = games;
            this.lists = lists;
        }
    }

    @SerializedName("stats")
    public final PlayerStats stats;

    public PlayerStatsResponse(final PlayerStats stats) {
        this.stats = stats;
    }
}
