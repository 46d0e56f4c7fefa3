/*
 * View contract for the scoreboard: the presenter pushes scores, team names, DP and flex swap
 * availability and the current participants through it, and reads the action delegate for user
 * actions.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.ScoreboardParticipants;

public interface ScoreboardContract extends MvpView {

   ScoreboardActionDelegate getActionDelegate();

   void setAwayScore(int score);

   void setAwayTeamName(String name);

   void setCanSwapToDp(boolean canSwapToDp);

   void setCanSwapToFlex(boolean canSwapToFlex);

   void setHomeScore(int score);

   void setHomeTeamName(String name);

   void setScoreboardParticipants(ScoreboardParticipants participants);
}
