/*
 * Serves a fixed list of teams as SearchResults: the teams are copied and the size is fixed at
 * construction, and a lookup by index yields null or an error Observable instead of throwing.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public final class ListSearchResults implements SearchResults {
   private boolean loading;
   private boolean complete;
   private final ArrayList<OpponentSearchContract.Team> items;
   private final int size;

   public void release() {
   }

   public int getSize() {
      return this.size;
   }

   public boolean isLoading() {
      return this.loading;
   }

   public boolean isComplete() {
      return this.complete;
   }

   @NotNull
   public Observable<OpponentSearchContract.Team> observeItem(int index) {
      // An index below zero or at or past the size gives null; for example, index 3 on a
      // three-team list takes the error path below.
      OpponentSearchContract.Team it = CollectionsKt.getOrNull(this.items, index);
      Observable<OpponentSearchContract.Team> observable;
      if (it != null) {
         observable = Observable.just(it);
         if (observable != null) {
            return observable;
         }
      }

      // Out-of-range indexes come back as an Observable that fails with IndexOutOfBoundsException,
      // so subscribers see the problem through onError, not as a thrown exception.
      observable = Observable.error(new IndexOutOfBoundsException());
      Intrinsics.checkNotNullExpressionValue(observable, "Observable.error(IndexOutOfBoundsException())");
      return observable;
   }

   @Nullable
   public OpponentSearchContract.Team get(int index) {
      return CollectionsKt.getOrNull(this.items, index);
   }

   public ListSearchResults(@NotNull List<OpponentSearchContract.Team> teams) {
      Intrinsics.checkNotNullParameter(teams, "teams");
      // Copied into a new ArrayList, so later changes to the caller's list alter neither these
      // items nor the stored size.
      this.items = new ArrayList<>(teams);
      this.size = teams.size();
   }
}
