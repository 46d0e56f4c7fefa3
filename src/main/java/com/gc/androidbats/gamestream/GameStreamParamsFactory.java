/*
 * Singleton five-argument RxJava function that packs a game, a team-subscription flag, an RSVP
 * event, its access status and the game with its teams into a GameStreamParams. Its shape fits the
 * combiner of a five-source zip or combineLatest.
 */
package com.gc.androidbats.gamestream;

import app.holder.GameWithTeams;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.gamestream.pitch.GameStreamParams;
import com.gc.androidbats.repository.models.basic.Game;

import rx.functions.Func5;

public final class GameStreamParamsFactory implements Func5<Game, Boolean, RSVPService.Event, RSVPService.AccessStatus, GameWithTeams, GameStreamParams> {

  public static final GameStreamParamsFactory INSTANCE = new GameStreamParamsFactory();

  private GameStreamParamsFactory() {
    super();
  }

  @Override
  public final GameStreamParams call(
      Game game, Boolean subscribedToTeam, RSVPService.Event event, RSVPService.AccessStatus eventAccess, GameWithTeams gameWithTeams
  ) {
    return new GameStreamParams(game, subscribedToTeam, event, eventAccess, gameWithTeams);
  }

}
