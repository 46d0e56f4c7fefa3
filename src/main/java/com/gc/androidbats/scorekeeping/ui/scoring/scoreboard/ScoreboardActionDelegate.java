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

   void setPlayerAtBase(String teamId, com.gc.sabertooth.baseball.models.enums.Base base);

   /** Opens the details of the tapped player (batter or pitcher). */
   void onPlayerClick(String playerId);

   /** Shows the lineup tab of the team at bat. */
   void openBattingTeam();

   /** Shows the lineup tab of the own team. */
   void openLineup();

   void openSubstitution();

   void selectBatterIndex(String teamId, int batterIndex);

   void selectPosition(String teamId, Position position);
}
