/*
 * Converts lineups between the repository Lineup model and the network LineupRecord, in both
 * directions. toRecord wraps batter ids, fielder positions and designated-hitter pairs into slot
 * and DH entries. toLineup reads them back and takes the team id and ordering index from the
 * caller, since the record does not carry them. In the record, the DH map is keyed by each
 * batter's position in the batting order, so DH keys depend on the same batter list that becomes
 * the record's batters. The helpers that read a record return empty collections when the record or
 * that section is null.
 */
package app.convert;

import com.gc.androidbats.core.network.models.records.LineupRecord;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineupMapper {

    public static LineupRecord toRecord(Lineup lineup) {
        List<String> batterPlayerIds = lineup.getBatterPlayerIds();
        // The same batterPlayerIds list is passed to both toSlotEntries and toDhEntries, so the DH
        // keys are indexes into exactly the batter slots written here.
        return new LineupRecord(
                lineup.getName(),
                toSlotEntries(batterPlayerIds),
                toDhEntries(lineup.getDhMap(), batterPlayerIds),
                toSlotMap(lineup.getFielderPlayerIds()),
                lineup.getDpPlayerId(),
                lineup.getFlexPlayerId());
    }

    public static Lineup toLineup(LineupRecord record, String teamId, int orderingIndex) {
        Lineup lineup = new Lineup();

        // set from args
        lineup.setTeamId(teamId);
        lineup.setOrderingIndex(orderingIndex);

        // set from record
        lineup.setName(record.name);
        // The helpers return an empty list or map when a record section is null, so the lineup
        // gets empty collections rather than nulls for missing sections.
        lineup.setBatterPlayerIds(toBatterIds(record));
        lineup.setFielderPlayerIds(toPositionMap(record));
        lineup.setDhMap(toDhMap(record));
        lineup.setDpPlayerId(record.dpPlayerId);
        lineup.setFlexPlayerId(record.flexPlayerId);

        return lineup;
    }

    /**
     * Keeps only each slot's currentPlayerId, in the order of record.batters, so that order
     * becomes the batting order.
     */
    static List<String> toBatterIds(LineupRecord record) {
        List<String> ids = new ArrayList<>();
        if (record != null && record.batters != null) {
            for (LineupRecord.SlotEntry entry : record.batters) {
                ids.add(entry.currentPlayerId);
            }
        }
        return ids;
    }

    static List<LineupRecord.SlotEntry> toSlotEntries(List<String> ids) {
        List<LineupRecord.SlotEntry> entries = new ArrayList<>();
        for (String id : ids) {
            entries.add(new LineupRecord.SlotEntry(id));
        }
        return entries;
    }

    /**
     * Positions are keyed by Position.getValue() strings; toPositionMap reverses this with
     * Position.fromString.
     */
    static Map<String, LineupRecord.SlotEntry> toSlotMap(Map<Position, String> data) {
        Map<String, LineupRecord.SlotEntry> entries = new HashMap<>();
        for (Map.Entry<Position, String> entry : data.entrySet()) {
            entries.put(entry.getKey().getValue(), new LineupRecord.SlotEntry(entry.getValue()));
        }
        return entries;
    }

    /**
     * Only batters found in dhMap produce entries, and dhMap pairs whose batter is not in the list
     * are dropped. Example: with batters [a, b, c] and dhMap {c: f}, index reaches 2 at c, giving
     * {"2": DHEntry(c, f)}.
     */
    static Map<String, LineupRecord.DHEntry> toDhEntries(Map<String, String> dhMap, List<String> batterPlayerIds) {
        // dhMap in lineup stores <Player Id of batter, Player Id of fielder>.
        // convert dhMap to Map<Batter Order, DHEntry> for LineupRecord
        // Batter Order value is computed by comparing order of Player Id in batterPlayerIds
        Map<String, LineupRecord.DHEntry> dhEntries = new HashMap<>();
        int index = 0;
        for (String batterPlayerId : batterPlayerIds) {
            if (dhMap.containsKey(batterPlayerId)) {
                dhEntries.put(String.valueOf(index),
                        new LineupRecord.DHEntry(batterPlayerId, dhMap.get(batterPlayerId)));
            }
            // The index advances for every batter, not just DH batters, so each key matches the
            // batter's slot position.
            index++;
        }
        return dhEntries;
    }

    /**
     * The batting-order key of record.dhs is discarded, and the batter id stored inside each entry
     * becomes the map key. If two entries name the same batter, only one survives.
     */
    static Map<String, String> toDhMap(LineupRecord record) {
        Map<String, String> dhMap = new HashMap<>();
        if (record != null && record.dhs != null) {
            for (Map.Entry<String, LineupRecord.DHEntry> entry : record.dhs.entrySet()) {
                dhMap.put(entry.getValue().batterPlayerId, entry.getValue().fielderPlayerId);
            }
        }
        return dhMap;
    }

    static Map<Position, String> toPositionMap(LineupRecord record) {
        Map<Position, String> positionMap = new HashMap<>();
        if (record != null && record.positions != null) {
            for (Map.Entry<String, LineupRecord.SlotEntry> entry : record.positions.entrySet()) {
                // Each position string is turned back into a Position enum through
                // Position.fromString, which mirrors the getValue keys written by toSlotMap.
                positionMap.put(Position.fromString(entry.getKey()), entry.getValue().currentPlayerId);
            }
        }
        return positionMap;
    }
}
