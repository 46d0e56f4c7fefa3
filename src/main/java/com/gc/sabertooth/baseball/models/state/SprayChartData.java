package com.gc.sabertooth.baseball.models.state;

import com.gc.sabertooth.baseball.models.enums.SprayChartCategory;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map from teamId to a map keyed by the lower-case spray chart category name, which in turn
 * maps a key to the list of balls in play for it.
 */
public class SprayChartData extends HashMap<String, HashMap<String, HashMap<String,
        List<BaseballEvent.BallInPlay>>>> {

    /**
     * Returns null when the team or category is missing. The category is looked up by its enum
     * name in lower case, so stored keys must be lower case.
     */
    public List<BaseballEvent.BallInPlay> getBipList(String teamId, SprayChartCategory handedness,
                                                     String throwHand) {
        Map<String, HashMap<String, List<BaseballEvent.BallInPlay>>> teamSprayChart = get(teamId);
        if (teamSprayChart == null)
            return null;
        Map<String, List<BaseballEvent.BallInPlay>> handednessSprayChart =
                teamSprayChart.get(handedness.name().toLowerCase());
        if (handednessSprayChart != null)
            return handednessSprayChart.get(throwHand);
        return null;
    }
}
