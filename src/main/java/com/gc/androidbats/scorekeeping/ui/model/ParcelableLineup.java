/*
 * Holds one team's lineup as public final fields so it can be parceled, and converts it into the
 * repository Lineup model. getLineupRepresentation builds a new Lineup from these field values on
 * every call.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.List;
import java.util.Map;

public class ParcelableLineup {
    public final String teamId;
    public final List<String> batters;
    public final Map<Position, String> positions;
    public final Map<String, String> dhPairs;
    public final String dpId;
    public final String flexId;

    public ParcelableLineup(String teamId, List<String> batters, Map<Position, String> positions, Map<String, String> dhPairs, String dpId, String flexId) {
        this.teamId = teamId;
        this.batters = batters;
        this.positions = positions;
        this.dhPairs = dhPairs;
        this.dpId = dpId;
        this.flexId = flexId;
    }

    /**
     * Field names differ from the setters they feed: batters goes to setBatterPlayerIds, positions
     * to setFielderPlayerIds and dhPairs to setDhMap.
     */
    public Lineup getLineupRepresentation() {
        Lineup lineup = new Lineup();
        lineup.setTeamId(teamId);
        lineup.setBatterPlayerIds(batters);
        lineup.setFielderPlayerIds(positions);
        lineup.setDhMap(dhPairs);
        lineup.setDpPlayerId(dpId);
        lineup.setFlexPlayerId(flexId);
        return lineup;
    }

}
