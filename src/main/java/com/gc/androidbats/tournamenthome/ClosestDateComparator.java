/*
 * Sorts elements, cast to Date, so the one nearest the stored millisecond time comes first,
 * whichever side of it.
 */
package com.gc.androidbats.tournamenthome;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Date;

// Orders dates by their distance from the reference time.
public final class ClosestDateComparator<T> implements Comparator<T> {
   final long time;

   @Override
   public final int compare(T first, T second) {
      // With time 500, dates at 300 and 900 give distances 200 and 400, so 300 sorts first.
      return ComparisonsKt.compareValues(Math.abs(((Date)first).getTime() - this.time), Math.abs(((Date)second).getTime() - this.time));
   }

   public ClosestDateComparator(long time) {
      this.time = time;
   }
}
