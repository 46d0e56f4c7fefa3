/*
 * Asks the shared store for a new stream or a side swap and passes the results to the attached
 * LineupView on the main thread. Subscriptions are added to the inherited compositeSubscription,
 * and errors are only logged.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.model.GameLineups;

import app.util.ListUtils;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class LineupPresenter extends BasePresenter<LineupView> implements LineupContract {

  private final ScorekeepingView store;

  LineupPresenter(final ScorekeepingView store) {
    this.store = store;
  }

  public void startNewStream() {
    compositeSubscription.add(store.makeNewStream()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(streamId -> {
          // The result can arrive after the view has detached, and in that case it is dropped.
          if (!isViewAttached()) {
            return;
          }

          getView().showStreamId(streamId);
        }, Timber::e));
  }

  public void swapSides() {
    // Each lineups result from swapSides starts a new stream, and the two are paired so the view
    // receives both in one call. The lineups are swapped once more with swapSides() before
    // reaching the view.
    compositeSubscription.add(
        store.swapSides()
            .flatMap(lineups ->
                store.makeNewStream()
                    .map(streamId -> new ListUtils.Pair2<>(streamId, lineups)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pair -> {
              if (!isViewAttached()) {
                return;
              }

              String streamId = pair.first;
              GameLineups lineups = pair.second;
              getView().showLineups(streamId, lineups.swapSides());
            }, Timber::e));
  }
}
