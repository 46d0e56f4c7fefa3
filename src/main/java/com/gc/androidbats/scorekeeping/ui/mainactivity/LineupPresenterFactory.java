/*
 * A Dagger factory that builds a fresh LineupPresenter on each get() from the provided store and
 * then applies member injection. It can call the package-private constructor because it is in the
 * same package.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LineupPresenterFactory implements Factory<LineupPresenter> {
  private final MembersInjector<LineupPresenter> membersInjector;

  private final Provider<ScorekeepingView> store;

  public LineupPresenterFactory(MembersInjector<LineupPresenter> membersInjector,
      Provider<ScorekeepingView> store) {
    this.membersInjector = membersInjector;
    this.store = store;
  }

  @Override
  public LineupPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LineupPresenter(store.get()));
  }

  /**
   * A static entry point that only wraps its two arguments in a new factory.
   */
  public static Factory<LineupPresenter> create(
      MembersInjector<LineupPresenter> membersInjector, Provider<ScorekeepingView> store) {
    return new LineupPresenterFactory(membersInjector, store);
  }
}
