/*
 * Shows the current batter's name and hit/at-bat counts in a player floater titled for batting.
 * Each update reads the batter id from the game state and picks the batting team from the inning
 * half. It then hands the player and team to BatterCounts for the detail line.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.content.Context;
import android.util.AttributeSet;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

public class BatterFloater extends PlayerFloater {
    public BatterFloater(Context context, AttributeSet attrs) {
        super(context, attrs);

        title.setText(R.string.batting);
    }

    void update(GameDataSource gameDataSource, GameState gameState) {
        String currentBatter = gameState.getCurrentBatterId();
        if (currentBatter != null) {
            playerName.setText(gameDataSource.getPlayerNames().get(currentBatter));

            SabertoothStats stats = gameState.getStatsSnapshot().stats;
            GameState.Inning.InningPart inningStart = gameState.getInning().getInningPart();
            String battingTeam;
            // Stats are looked up per team, so the team must match the half: in the bottom half
            // the home team bats, and in any other half the away team bats.
            if (inningStart.getInningHalf() == InningHalf.BOTTOM) {
                battingTeam = gameDataSource.getHomeTeamId();
            } else {
                battingTeam = gameDataSource.getAwayTeamId();
            }

            CharSequence batterCounts = BatterCounts.batterCountText(getResources(),
                                                                     stats,
                                                                     currentBatter,
                                                                     battingTeam);

            detail.setText(batterCounts);
        } else {
            // With no current batter, a placeholder name shows and the detail is cleared, so the
            // last batter's counts don't remain.
            playerName.setText(R.string.upcoming_batter_not_set);
            detail.setText("");
        }
    }
}
