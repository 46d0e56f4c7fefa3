/*
 * Builds SchedulePresenterImpl instances for Dagger. Each get call reads the team home model, team
 * repository and RSVP service providers and constructs the presenter with them. It then runs the
 * members injector, so injected fields are filled after the constructor. create is a static
 * shorthand for the constructor.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenterImpl> {
  private final MembersInjector<SchedulePresenterImpl> membersInjector;

  private final Provider<TeamHomeModel> parentProvider;

  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<RSVPService> rsvpServiceProvider;

  public SchedulePresenter_Factory(
      MembersInjector<SchedulePresenterImpl> membersInjector,
      Provider<TeamHomeModel> parentProvider,
      Provider<TeamRepository> repositoryProvider,
      Provider<RSVPService> rsvpServiceProvider) {
    this.membersInjector = membersInjector;
    this.parentProvider = parentProvider;
    this.repositoryProvider = repositoryProvider;
    this.rsvpServiceProvider = rsvpServiceProvider;
  }

  @Override
  public SchedulePresenterImpl get() {
    // Nothing is cached: every call builds a new presenter and asks each provider again.
    return (SchedulePresenterImpl)
        MembersInjectors.injectMembers(
            membersInjector,
            new SchedulePresenterImpl(
                parentProvider.get(), repositoryProvider.get(), rsvpServiceProvider.get()));
  }

  public static Factory<SchedulePresenterImpl> create(
      MembersInjector<SchedulePresenterImpl> membersInjector,
      Provider<TeamHomeModel> parentProvider,
      Provider<TeamRepository> repositoryProvider,
      Provider<RSVPService> rsvpServiceProvider) {
    return new SchedulePresenter_Factory(
        membersInjector, parentProvider, repositoryProvider, rsvpServiceProvider);
  }
}
