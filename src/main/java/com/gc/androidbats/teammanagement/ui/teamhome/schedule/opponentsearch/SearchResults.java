/*
 * A list of found teams read by index, with loading and completion flags, a per-item Observable,
 * and release to free whatever the results hold.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public interface SearchResults {
   int getSize();

   boolean isLoading();

   boolean isComplete();

   @Nullable
   OpponentSearchContract.Team get(int index);

   @NotNull
   Observable<OpponentSearchContract.Team> observeItem(int index);

   void release();
}
