/*
 * Defines what the tournament home screen asks of its presenter: reacting to selections, editor
 * results and refreshes, loading a day's games, and deciding on the fab. The presenter is also
 * Releasable.
 */
package com.gc.androidbats.tournamenthome;

import app.util.Releasable;

import com.gc.androidbats.tournamenthome.game.Game2;

import java.util.Date;
import java.util.List;

import rx.Observable;

public interface TournamentHomePresenter extends Releasable {
   /**
    * The position can be null when no home fragment is shown.
    */
   void onFragmentSelected(Integer position);

   /**
    * Receives the edited or created game that the editor returns with RESULT_OK.
    */
   void onGameDetailsReceived(Game2 details);

   /**
    * Receives only the game id, for editor results with code 1.
    */
   void onGameIdReceived(String gameId);

   void onGameOptionSelected(ScheduledGame game, GameOption option);

   void onGameSelected(ScheduledGame game);

   void onPlayStatusSelected(DetailsListener listener);

   void refresh();

   Observable<List<ScheduledGame>> loadGames(Date date);

   boolean shouldShowFab();

   /**
    * Despite its name, attach unsubscribes the presenter through Releasable.Subscriptions.
    */
   public static final class Defaults {
      public static void attach(TournamentHomePresenter presenter) {
         Releasable.Subscriptions.unsubscribe(presenter);
      }
   }
}
