/*
 * Classifies a batter against one team's DP and FLEX ids from the scorekeeping state: DP if the
 * batter id matches the team's DP id, otherwise FLEX if it matches the flex id, otherwise NEITHER.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import com.gc.sabertooth.baseball.models.state.DPFlexMap;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

public enum DpFlexState {
    DP, FLEX, NEITHER;

    public static DpFlexState fromState(ScorekeepingState state, String teamId, String atBat) {
        DPFlexMap map = state.getDpFlexMap();
        String dpId = map.getDpId(teamId);
        // DP is checked first, so an id that is listed as both yields DP.
        if (dpId != null && dpId.equals(atBat)) {
            return DP;
        }
        String flexId = map.getFlexId(teamId);
        if (flexId != null && flexId.equals(atBat)) {
            return FLEX;
        }

        return NEITHER;
    }
}
