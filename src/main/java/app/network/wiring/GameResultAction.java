package app.network.wiring;

import com.gc.androidbats.repository.models.basic.Game;

import rx.functions.Func1;

/** Maps a save result back to the saved game. */
public final class GameResultAction implements Func1 {
  private final Game game;

  public GameResultAction(Game game) {
    this.game = game;
  }

  /**
   * Passes the save result to handleGameResult for its side effects, then emits the captured game
   * instead of p1.
   */
  @Override
  public final Object call(Object p1) {
    Game game = this.game;
    TeamRepositoryImpl.handleGameResult(game, (Void) p1);
    return game;
  }
}
