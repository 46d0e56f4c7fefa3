/*
 * A named lineup as JSON: the batting order as a list of slots, positions and dhs as string-keyed
 * maps, and optional dp and flex player ids. Slots and DH entries are small nested objects whose
 * short JSON keys (curr_id, b_id, f_id) map to longer field names. The collections are stored by
 * reference, exactly as passed in.
 */
package com.gc.androidbats.core.network.models.records;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class LineupRecord {
    public final String name;

    public final List<SlotEntry> batters;

    public final Map<String, DHEntry> dhs;

    public final Map<String, SlotEntry> positions;

    /**
     * Read from dp_id; as a String it stays null when the key is absent.
     */
    @SerializedName("dp_id")
    public final String dpPlayerId;

    @SerializedName("flex_id")
    public final String flexPlayerId;

    public LineupRecord(String name, List<SlotEntry> batters, Map<String, DHEntry> dhs, Map<String, SlotEntry> positions, String dpPlayerId, String flexPlayerId) {
        this.name = name;
        this.batters = batters;
        this.dhs = dhs;
        this.positions = positions;
        this.dpPlayerId = dpPlayerId;
        this.flexPlayerId = flexPlayerId;
    }

    /**
     * Pairs two player ids, read from b_id and f_id, for one value of the dhs map.
     */
    public static class DHEntry {

        @SerializedName("b_id")
        public final String batterPlayerId;

        @SerializedName("f_id")
        public final String fielderPlayerId;

        public DHEntry(String batterPlayerId, String fielderPlayerId) {
            this.batterPlayerId = batterPlayerId;
            this.fielderPlayerId = fielderPlayerId;
        }
    }

    /**
     * Wraps one player id read from curr_id, and serves both as a batters element and as a value
     * in positions.
     */
    public static class SlotEntry {

        @SerializedName("curr_id")
        public final String currentPlayerId;

        public SlotEntry(String currentPlayerId) {
            this.currentPlayerId = currentPlayerId;
        }
    }
}
