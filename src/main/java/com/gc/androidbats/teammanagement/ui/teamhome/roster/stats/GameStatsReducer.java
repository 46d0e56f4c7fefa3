/*
 * Fold step that puts each PlayerStatsResponse.Game into the accumulator HashMap, keyed by game id
 * with the StatValues from RosterStatsMapper.toStatValues. A repeated id overwrites the earlier
 * entry. The same map is returned, so the fold keeps adding to it.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import com.gc.androidbats.core.network.models.responses.PlayerStatsResponse;
import com.gc.androidbats.shared.ui.stattable.StatValues;

import app.util.ListUtils;

import java.util.HashMap;

public final class GameStatsReducer implements ListUtils.Reducer {
    public static final GameStatsReducer INSTANCE = new GameStatsReducer();

    private GameStatsReducer() {
    }

    @Override
    public final Object call(Object acc, Object from) {
        PlayerStatsResponse.Game game = (PlayerStatsResponse.Game) from;
        ((HashMap<String, StatValues>) acc).put(game.id, RosterStatsMapper.toStatValues(game.stats));
        return acc;
    }
}
