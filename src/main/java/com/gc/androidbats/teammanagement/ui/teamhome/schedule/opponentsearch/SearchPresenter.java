/*
 * Describes what drives the search results: it takes each new SearchState, optionally forced,
 * exposes the stream of user actions, and reports the current query text. The default methods
 * forward the shorter forms to the two core methods.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public interface SearchPresenter {
   void updateResults(@NotNull SearchState state, boolean force);

   @NotNull
   Observable<OpponentSearchAction> getActions();

   @NotNull
   String getQuery();

   /**
    * Kotlin callers' name for the action stream.
    */
   @NotNull
   default Observable<OpponentSearchAction> getEventsMonitor() {
      return getActions();
   }

   /**
    * Kotlin callers' form of updateResults with force left at its default, false.
    */
   default void updateResults(@NotNull SearchState state) {
      updateResults(state, false);
   }

   public static final class PresenterDefaults {
      /**
       * Fills in a missing force argument: bit 2 in mask means the caller left force out, so it
       * becomes false, while mask 0 keeps the given value. A non-null handler throws
       * UnsupportedOperationException before anything is forwarded.
       */
      public static void updateResults(SearchPresenter presenter, SearchState state, boolean force, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateResults");
         } else {
            if ((mask & 2) != 0) {
               force = false;
            }

            presenter.updateResults(state, force);
         }
      }
   }
}
