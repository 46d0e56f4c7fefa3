/*
 * Describes the side of the search that takes filters, is bound to a SearchPresenter, can close
 * itself, and saves and restores its own state in a Bundle; release is inherited from Releasable.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import android.os.Bundle;

import app.util.Releasable;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface OpponentSearchView extends Releasable {
   void setFilters(@NotNull Map<String, ? extends Set<String>> filters);

   void bindPresenter(@NotNull SearchPresenter presenter);

   void close();

   void saveState(@NotNull Bundle outState);

   void restoreState(@NotNull Bundle state);

   public static final class ViewDefaults {
      /**
       * Default release for implementers, which passes the view itself to
       * Releasable.Subscriptions.unsubscribe.
       */
      public static void release(OpponentSearchView view) {
         Releasable.Subscriptions.unsubscribe(view);
      }
   }
}
