package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

import com.gc.sabertooth.baseball.models.enums.Position;

/**
 * Actions the scoreboard hands back to its host for lineup and player changes.
 */
public interface ScoreboardActionDelegate {

   void clearBatter();

   void renamePlayer(String name);

   void setPlayerAtLineupSpot(String playerID, int lineupSpot);

   void setPlayerAtPosition(String playerID, Position position);

   void onCancelSelection();

   void onSwapToFlex();
}
