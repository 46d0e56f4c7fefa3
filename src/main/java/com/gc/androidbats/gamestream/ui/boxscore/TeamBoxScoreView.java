/*
 * One team's box-score panel: the team name, a batting lineup table with extra batting and
 * fielding stats, and a pitchers table with extra pitching stats. setTeam is the entry point. It
 * resolves the display name, builds the name maps and gives both extra-stat views their team id
 * and names. Then bindStats builds fresh table models and starts the extra-stat work, which must
 * come after, because setStats reads those fields when it runs. setTableOffset passes a vertical
 * offset to both tables.
 */
package com.gc.androidbats.gamestream.ui.boxscore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.names.PlayerNames;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;

import java.util.Map;

public class TeamBoxScoreView extends LinearLayout {

    DataTable batterStats;

    BoxScoreExtraStatsView batterExtra;

    DataTable pitcherStats;

    BoxScoreExtraStatsView pitcherExtra;

    TextView teamName;

    /**
     * Both table models are rebuilt on every setTeam call.
     */
    BattingLineupTable batterTable;
    PitchersTable pitcherTable;

    public TeamBoxScoreView(Context context) {
        this(context, null);
    }

    public TeamBoxScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.partial_team_box_score_game_stream, this);
        ButterKnife.bind(this);

        setOrientation(VERTICAL);

        bindCategories();

        // hide sortable icons
        batterStats.setHeaderColumnSortable(false);
        pitcherStats.setHeaderColumnSortable(false);
    }

    private void bindCategories() {
        // The batter extras show batting and fielding stats, and the pitcher extras show pitching
        // stats.
        StatTableType[] batConfig = new StatTableType[]{
                StatTableType.BATTING_BOX_SCORE_EXTRA,
                StatTableType.FIELDING_BOX_SCORE_EXTRA
        };

        StatTableType[] pitchConfig = new StatTableType[]{
                StatTableType.PITCHING_BOX_SCORE_EXTRA
        };

        batterExtra.setCategories(batConfig);
        pitcherExtra.setCategories(pitchConfig);
    }

    private void bindStats(AggregateBoxscore fullStats, String teamID, Map<String,String> batterNames, Map<String,String> pitcherNames) {

        batterTable = new BattingLineupTable(fullStats, teamID, batterNames);
        batterStats.setDataSource(batterTable);
        pitcherTable = new PitchersTable(fullStats, teamID, pitcherNames);
        pitcherStats.setDataSource(pitcherTable);

        batterExtra.setStats(fullStats.stats);
        pitcherExtra.setStats(fullStats.stats);
    }

    private void setPlayerNames(Map<String, String> playerNames) {
        batterExtra.setPlayerNames(playerNames);
        pitcherExtra.setPlayerNames(playerNames);
    }

    public void setTableOffset(int yOffset) {
        batterStats.onVerticalScroll(yOffset);
        pitcherStats.onVerticalScroll(yOffset);
    }

    public void setTeam(String teamID, GameDataSource gameDataSource, GameState gameState) {
        // Any id other than the data source's own team gets the opponent's name.
        String team = gameDataSource.getTeamId().equals(teamID) ? gameDataSource.getTeamName() : gameDataSource.getOpponentName();

        AggregateBoxscore fullStats = gameState.getBoxscore();

        Map<String, String> pitcherNames = gameDataSource.getPlayerNames();

        // Batter rows use names with position labels taken from the team's fielder history, while
        // the pitcher table and both extra views use the plain names.
        Map<String, String> batterNames = PlayerNames.appendPositionLabels(
                pitcherNames,
                fullStats.teams.get(teamID).fielderHistory);

        // set team name
        teamName.setText(team);
        batterExtra.setTeamId(teamID);
        pitcherExtra.setTeamId(teamID);

        // Must run before bindStats, because the extra views format their stats with these names.
        setPlayerNames(pitcherNames);
        bindStats(fullStats, teamID, batterNames, pitcherNames);
    }
}
