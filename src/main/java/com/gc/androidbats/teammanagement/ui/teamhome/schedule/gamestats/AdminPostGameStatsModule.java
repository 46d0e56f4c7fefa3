/*
 * Holds the game for one screen and supplies the player store and the game to injection. Its
 * constructor records the game id in LoggingContext, and the Scope from viewingGameIdProvider
 * removes it again.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.lifecycle.Scope;

import com.gc.androidbats.scorekeeping.model.PlayerStore;
import com.gc.androidbats.scorekeeping.model.RepositoryPlayerStore;
import com.gc.androidbats.util.logging.LoggingContext;

public class AdminPostGameStatsModule {

  private final GameWithTeams game;

  public AdminPostGameStatsModule(GameWithTeams game) {
    this.game = game;
    LoggingContext.put(LoggingContext.Key.VIEWING_GAME_ID, this.game.game.getId());
  }

  /**
   * The store covers both the home team and the away team of this game.
   */
  public PlayerStore createPlayerStore(TeamRepository repository) {
    return new RepositoryPlayerStore(
        repository,
        game.homeTeam,
        game.awayTeam
    );
  }

  public Scope<AdminPostGameStatsModule> viewingGameIdProvider() {
    return () -> LoggingContext.remove(LoggingContext.Key.VIEWING_GAME_ID);
  }

  GameWithTeams getGame() {
    return game;
  }
}
