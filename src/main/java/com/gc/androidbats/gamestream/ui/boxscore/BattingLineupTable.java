/*
 * Batting box-score table whose rows follow the team's batting order rather than any sort, which
 * is why sorting is turned off in the constructor.
 */
package com.gc.androidbats.gamestream.ui.boxscore;

import com.gc.androidbats.shared.ui.stattable.BoxscoreTable;
import com.gc.androidbats.shared.ui.stattable.StatTableModel.PlayerRow;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;
import com.gc.sabertooth.baseball.models.state.stats.BoxscoreSituation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class BattingLineupTable extends BoxscoreTable {

    BattingLineupTable(AggregateBoxscore boxscore, String teamID, Map<String,String> playerNames) {
        super(boxscore, teamID, StatTableType.BATTING_BOX_SCORE, playerNames);
        setSortable(false);
    }

    @Override
    public String getTitle() {
        return "Lineup";
    }

    @Override
    protected List<PlayerRow> loadRows() {
        List<PlayerRow> rows = new ArrayList<>();

        BoxscoreSituation lineup = boxscore.teams.get(teamId);
        if (lineup!=null) {

            for (List<String> battingItem: lineup.battingOrder) {
                // the first player in each slot starts, the rest are substitutes
                boolean isSubstitute = false;
                for(String playerID: battingItem) {
                    rows.add(new PlayerRow(playerID, isSubstitute));
                    isSubstitute = true;
                }
            }
        }

        return rows;
    }

}
