/*
 * Groups scheduled games by date. It answers lookups for one day and gives the days in order. The
 * map is kept exactly as passed in.
 */
package com.gc.androidbats.tournamenthome;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class Schedule {
   private final Map<Date,List<ScheduledGame>> gamesByDate;

   /**
    * The unchecked cast views the given map as a mutable-value map without copying it, so later
    * changes to the caller's map show through here.
    */
   public Schedule(Map<Date,? extends List<ScheduledGame>> games) {
      this.gamesByDate = (Map<Date, List<ScheduledGame>>) (Map) games;
   }

   /**
    * Lookup uses Date.equals, which compares exact milliseconds. A date absent from the map gives
    * null, not an empty list.
    */
   public final List<ScheduledGame> gamesOn(Date date) {
      return this.gamesByDate.get(date);
   }

   public final Map<Date,List<ScheduledGame>> getGamesByDate() {
      return this.gamesByDate;
   }

   /**
    * Builds a new ascending list of the keys on each call, so the order does not depend on the
    * map's own iteration order.
    */
   public final List<Date> getDates() {
      return CollectionsKt.sorted(this.gamesByDate.keySet());
   }

   /**
    * Two schedules are equal only when their maps are equal. That means the same dates mapping to
    * lists with equal games in the same order.
    */
   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Schedule) {
            Schedule other = (Schedule) o;
            if (Intrinsics.areEqual(gamesByDate, other.gamesByDate)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Map<Date, List<ScheduledGame>> gamesByDate = this.gamesByDate;
      return gamesByDate != null ? gamesByDate.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "Schedule(games=" + this.gamesByDate + ")";
   }
}
