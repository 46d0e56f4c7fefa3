/*
 * Fold step that writes each stat item into the accumulator HashMap as a stat name mapped to its
 * value. An item with a repeated name overwrites the earlier one. The same map is returned for the
 * next step.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import com.gc.androidbats.core.network.models.responses.PlayerStatsResponse;

import app.util.ListUtils;

import java.util.HashMap;

public final class StatItemReducer implements ListUtils.Reducer {
    public static final StatItemReducer INSTANCE = new StatItemReducer();

    private StatItemReducer() {
    }

    @Override
    public final Object call(Object acc, Object from) {
        PlayerStatsResponse.StatCollection.Item item = (PlayerStatsResponse.StatCollection.Item) from;
        ((HashMap<String, Double>) acc).put(item.stat, item.value);
        return acc;
    }
}
