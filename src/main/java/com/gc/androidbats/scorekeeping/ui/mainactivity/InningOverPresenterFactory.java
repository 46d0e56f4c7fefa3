/*
 * A Dagger factory that creates a new InningOverPresenter on every get(), passing the store from
 * its provider into the constructor and then running the members injector on the result.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InningOverPresenterFactory implements Factory<InningOverPresenter> {
  private final MembersInjector<InningOverPresenter> membersInjector;

  private final Provider<ScorekeepingView> store;

  public InningOverPresenterFactory(MembersInjector<InningOverPresenter> membersInjector,
      Provider<ScorekeepingView> store) {
    this.membersInjector = membersInjector;
    this.store = store;
  }

  @Override
  public InningOverPresenter get() {
    // The presenter is constructed first and injected afterwards, so any injected fields are set
    // after the store is already in place.
    return MembersInjectors.injectMembers(membersInjector, new InningOverPresenter(store.get()));
  }

  public static Factory<InningOverPresenter> create(
      MembersInjector<InningOverPresenter> membersInjector,
      Provider<ScorekeepingView> store) {
    return new InningOverPresenterFactory(membersInjector, store);
  }
}
