/*
 * Pushes one game's inning count, team ids and abbreviations, per-inning line score and team
 * totals into a LineScoreLayout.
 */
package com.gc.androidbats.gamestream.ui.boxscore;

import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.shared.ui.linescore.LineScoreLayout;
import com.gc.androidbats.shared.ui.linescore.LinescoreTotals;

public final class LineScoreBinder {

    public static void bindLineScore(LineScoreLayout lineScoreLayout, GameDataSource gameDataSource, GameState gameState, boolean isComplete) {
        lineScoreLayout.setDefaultInningCount(gameDataSource.getInningCount());
        lineScoreLayout.setTeamInfo(gameDataSource.getTeamId(), gameDataSource.getTeamAbbreviation(), gameDataSource.getOpponentId(), gameDataSource.getOpponentAbbreviation());

        // A complete game sets the final line score; otherwise the current inning and half-inning
        // are passed along with the line score.
        if (isComplete) {
            lineScoreLayout.setFinalLinescore(gameState.getLinescore());
        } else {
            lineScoreLayout.setLinescore(gameState.getLinescore(), gameState.getCurrentState().getInning(), gameState.getCurrentState().getHalfInning());
        }

        // The away row's totals come from the opponent's team stats, and the home row's from the
        // data source's own team.
        lineScoreLayout.showAwayLinescore(LinescoreTotals.fromTeamStats(gameState.getBoxscore().stats, gameDataSource.getOpponentId()));
        lineScoreLayout.showHomeLinescore(LinescoreTotals.fromTeamStats(gameState.getBoxscore().stats, gameDataSource.getTeamId()));
    }
}
