/*
 * A SearchResults with nothing in it. get returns null for any position, observeItem returns
 * Observable.never() so subscribers receive no item, and release does nothing.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class EmptyTeamList implements SearchResults {

  @Override
  public int getSize() {
    return this.count;
  }

  @Override
  public Observable<OpponentSearchContract.Team> observeItem(int position) {
    Observable<OpponentSearchContract.Team> observable = Observable.never();
    Intrinsics.checkExpressionValueIsNotNull(
        observable,
        "Observable.never()"
    );
    return observable;
  }

  @Override
  public boolean isLoading() {
    return this.hasNextPage;
  }

  @Override
  public boolean isComplete() {
    return this.hasPreviousPage;
  }

  @Override
  public OpponentSearchContract.Team get(int i) {
    return null;
  }

  @Override
  public void release() {
  }

  /**
   * count, hasPreviousPage and hasNextPage are never assigned. So getSize always gives 0, and
   * isLoading and isComplete always give false.
   */
  private int count;
  private boolean hasPreviousPage;
  private boolean hasNextPage;
}
