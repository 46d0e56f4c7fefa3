/*
 * A closed set of events for the search screen; the one event defined here is Dismissed, a single
 * shared instance with no data that matches only itself.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class SearchEvent {
   private SearchEvent() {}

   public SearchEvent(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Dismissed extends SearchEvent {
      @NotNull
      public static final Dismissed instance;

      static {
         Dismissed dismissed = new Dismissed();
         instance = dismissed;
      }

      private Dismissed() {
         super((DefaultConstructorMarker)null);
      }
   }
}
