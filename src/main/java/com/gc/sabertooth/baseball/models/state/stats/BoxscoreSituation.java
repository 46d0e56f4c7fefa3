/*
 * Holds one team's box score state: the batting order as a list of string lists, a pitcher history
 * list and a map from string key to a list of positions. All three are final references set once
 * by the constructor.
 */
package com.gc.sabertooth.baseball.models.state.stats;

import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contains a team's batting order, pitcher history and fielder history
 */

public class BoxscoreSituation {

    public final List<List<String>> battingOrder;
    public final List<PitcherHistoryRecord> pitcherHistory;
    public final Map<String, List<Position>> fielderHistory;

    public BoxscoreSituation(List<List<String>> battingOrder, List<PitcherHistoryRecord> pitcherHistory, Map<String, List<Position>> fielderHistory) {
        super();
        this.battingOrder = battingOrder;
        this.pitcherHistory = pitcherHistory;
        this.fielderHistory = fielderHistory;
    }

    /**
     * Concatenates the inner lists in order into a new list, e.g. [[a, b], [c]] gives [a, b, c].
     * Duplicates are kept and the stored lists are left unchanged.
     */
    public List<String> getFlattenedBattingOrder() {
        List<String> battingOrderList = new ArrayList<>();
        for (List<String> batterList : battingOrder) {
            for (String batterString : batterList) {
                battingOrderList.add(batterString);
            }
        }
        return battingOrderList;
    }
}
