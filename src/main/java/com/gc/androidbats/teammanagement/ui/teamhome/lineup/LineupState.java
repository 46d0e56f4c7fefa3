/*
 * Mutable edit state shared by LineupPresenter and the view: name, active lineup index, batting
 * order and the DH-to-fielder pairings.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;
import com.gc.androidbats.shared.ui.lineup.PlayerPairing;

import java.util.List;
import java.util.Map;

class LineupState {
    int activeLineupIndex;
    String lineupName;
    List<PlayerInLineup> batters;
    Map<String, PlayerPairing> positionAssignments;
}
