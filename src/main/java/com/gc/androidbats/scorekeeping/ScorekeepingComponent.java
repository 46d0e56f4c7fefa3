/*
 * Gives one handle that combines the scorekeeping view and stats data source contracts with the
 * player store, settings and state container, plus a teardown hook.
 */
package com.gc.androidbats.scorekeeping;

import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.ScorekeepingStateContainer;
import com.gc.androidbats.scorekeeping.ui.model.ScorekeepingSettings;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.presenter.StatsDataSource;

import rx.Observable;

public interface ScorekeepingComponent extends ScorekeepingView, StatsDataSource {
  void tearDown();

  PlayerReadStore getPlayerReadStore();

  ScorekeepingSettings getSettings();

  /**
   * getState gives the container at the moment of the call, while observeState hands back the same
   * type as a stream for subscribers.
   */
  ScorekeepingStateContainer getState();

  Observable<ScorekeepingStateContainer> observeState();
}
