/*
 * Pitching box-score table for one team, titled "Pitchers", with sorting disabled; row loading is
 * not overridden here.
 */
package com.gc.androidbats.gamestream.ui.boxscore;

import com.gc.androidbats.shared.ui.stattable.BoxscoreTable;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;

import java.util.Map;

class PitchersTable extends BoxscoreTable {

    PitchersTable(AggregateBoxscore boxscore, String teamID, Map<String,String> playerNames) {
        super(boxscore, teamID, StatTableType.PITCHING_BOX_SCORE, playerNames);
        setSortable(false);
    }

    @Override
    public String getTitle() {
        return "Pitchers";
    }
}
