/*
 * Dagger factory for the presenter. Each get builds a new FinalizeGamePresenter from the current
 * values of the event-recorder and accessor providers, then runs the members injector on it before
 * returning it.
 */
package com.gc.androidbats.scorekeeping.ui.finalizegame;

import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinalizeGamePresenter_Factory implements Factory<FinalizeGamePresenter> {
  private final MembersInjector<FinalizeGamePresenter> presenterMembersInjector;

  private final Provider<ScorekeepingView> eventRecorderProvider;

  private final Provider<ScorekeepingUpdateAccessor> accessorProvider;

  public FinalizeGamePresenter_Factory(
      MembersInjector<FinalizeGamePresenter> presenterMembersInjector,
      Provider<ScorekeepingView> eventRecorderProvider,
      Provider<ScorekeepingUpdateAccessor> accessorProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.eventRecorderProvider = eventRecorderProvider;
    this.accessorProvider = accessorProvider;
  }

  @Override
  public FinalizeGamePresenter get() {
    // Constructor arguments are supplied first and field injection runs second, so injected
    // members are set on the already built instance, and that instance is returned.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new FinalizeGamePresenter(eventRecorderProvider.get(), accessorProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, through which a component supplies the three
   * dependencies.
   */
  public static Factory<FinalizeGamePresenter> create(
      MembersInjector<FinalizeGamePresenter> presenterMembersInjector,
      Provider<ScorekeepingView> eventRecorderProvider,
      Provider<ScorekeepingUpdateAccessor> accessorProvider) {
    return new FinalizeGamePresenter_Factory(presenterMembersInjector, eventRecorderProvider, accessorProvider);
  }
}
