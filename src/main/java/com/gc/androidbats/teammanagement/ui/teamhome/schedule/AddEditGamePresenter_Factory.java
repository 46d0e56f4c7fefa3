/*
 * Builds AddEditGamePresenter instances for Dagger. Each get call asks the repository and event
 * tracker providers for values and passes them to the constructor. It then runs the members
 * injector on the new presenter, so field injection always follows construction. create is a
 * static shorthand for the constructor.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import app.game.sync.TeamRepository;
import f.d.a.h.z0.snowplow.EventTracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddEditGamePresenter_Factory implements Factory<AddEditGamePresenter> {
  private final MembersInjector<AddEditGamePresenter> membersInjector;

  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<EventTracker> serviceProvider;

  public AddEditGamePresenter_Factory(
      MembersInjector<AddEditGamePresenter> membersInjector,
      Provider<TeamRepository> repositoryProvider,
      Provider<EventTracker> serviceProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AddEditGamePresenter get() {
    // Nothing is cached: every call builds a new presenter and asks both providers again.
    return (AddEditGamePresenter)
        MembersInjectors.injectMembers(
            membersInjector, new AddEditGamePresenter(repositoryProvider.get(), serviceProvider.get()));
  }

  public static Factory<AddEditGamePresenter> create(
      MembersInjector<AddEditGamePresenter> membersInjector,
      Provider<TeamRepository> repositoryProvider,
      Provider<EventTracker> serviceProvider) {
    return new AddEditGamePresenter_Factory(membersInjector, repositoryProvider, serviceProvider);
  }
}
