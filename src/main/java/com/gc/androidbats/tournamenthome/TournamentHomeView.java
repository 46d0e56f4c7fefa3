/*
 * Commands the tournament home presenter can give its screen: show a game's options, a scoreboard,
 * or the tournament name, or open the game editor for an existing or new game. The activity
 * implements it and passes itself to the presenter.
 */
package com.gc.androidbats.tournamenthome;

import app.holder.GameWithTeams;

import com.gc.androidbats.repository.models.basic.Tournament;

import java.util.Date;
import java.util.List;

public interface TournamentHomeView {
   void showGameOptions(ScheduledGame game, List<? extends GameOption> options);

   void showScoreboard(GameWithTeams game);

   void showTournamentName(String tournamentName);

   /**
    * editable is passed through to the editor's game model. teams and locations fill the editor's
    * choices.
    */
   void startGameActivity(ScheduledGame game, boolean editable, List<Tournament.Team> teams, List<String> locations);

   void startNewGame(Date date, List<Tournament.Team> teams, List<String> locations);
}
