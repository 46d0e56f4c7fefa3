/*
 * Dagger factory for PlayerCardPresenter: each get() pulls the event sender and update accessor
 * from their providers, calls the package-private constructor, then runs the members injector on
 * the new presenter before returning it.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayerCardPresenterFactory implements Factory<PlayerCardPresenter> {
  private final MembersInjector<PlayerCardPresenter> membersInjector;
  private final Provider<ScorekeepingView> eventSenderProvider;
  private final Provider<ScorekeepingUpdateAccessor> updateAccessorProvider;

  public PlayerCardPresenterFactory(
      MembersInjector<PlayerCardPresenter> membersInjector,
      Provider<ScorekeepingView> eventSenderProvider,
      Provider<ScorekeepingUpdateAccessor> updateAccessorProvider) {
    this.membersInjector = membersInjector;
    this.eventSenderProvider = eventSenderProvider;
    this.updateAccessorProvider = updateAccessorProvider;
  }

  public static Factory<PlayerCardPresenter> create(
      MembersInjector<PlayerCardPresenter> membersInjector,
      Provider<ScorekeepingView> eventSenderProvider,
      Provider<ScorekeepingUpdateAccessor> updateAccessorProvider) {
    return new PlayerCardPresenterFactory(membersInjector, eventSenderProvider, updateAccessorProvider);
  }

  @Override
  public PlayerCardPresenter get() {
    // Each call builds a new presenter; whether the sender and accessor it receives are shared
    // depends on what their providers return.
    return MembersInjectors.injectMembers(membersInjector, new PlayerCardPresenter(eventSenderProvider.get(), updateAccessorProvider.get()));
  }
}
