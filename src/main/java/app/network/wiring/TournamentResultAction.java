/*
 * Turns a save result that carries Void into the saved Tournament, after reporting that result to
 * TeamRepositoryImpl.
 */
package app.network.wiring;

import com.gc.androidbats.repository.models.basic.Tournament;

import rx.functions.Func1;

/** Maps a save result back to the saved tournament. */
public final class TournamentResultAction implements Func1 {
  private final Tournament tournament;

  public TournamentResultAction(Tournament tournament) {
    this.tournament = tournament;
  }

  @Override
  public final Object call(Object p1) {
    Tournament tournament = this.tournament;
    // Only null survives the Void cast; any other value throws ClassCastException.
    TeamRepositoryImpl.handleTournamentResult(tournament, (Void) p1);
    return tournament;
  }
}
