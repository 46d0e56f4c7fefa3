/*
 * Builds an RSVPService on each get() by resolving a repository, a team id and a
 * TeamAssociationApi from providers. It hands them to TeamHomeModule.createRsvpService, which
 * constructs an RSVPServiceImpl. The providers are read when get() is called, not at construction,
 * so the factory can be created before its dependencies are available.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

import com.gc.androidbats.core.services.rsvp.RSVPService;

import app.game.sync.TeamRepository;
import app.team.membership.TeamAssociationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RsvpServiceFactory implements Factory<RSVPService> {
  private final TeamHomeModule module;

  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<String> teamIdProvider;

  private final Provider<TeamAssociationApi> dataProvider;

  public RsvpServiceFactory(
      TeamHomeModule module,
      Provider<TeamRepository> repositoryProvider,
      Provider<String> teamIdProvider,
      Provider<TeamAssociationApi> dataProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.teamIdProvider = teamIdProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public RSVPService get() {
    // All three providers are read again on every call, so the TeamAssociationApi passed in is
    // whatever dataProvider returns at that moment. A null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.createRsvpService(
            repositoryProvider.get(), teamIdProvider.get(), dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RSVPService> create(
      TeamHomeModule module,
      Provider<TeamRepository> repositoryProvider,
      Provider<String> teamIdProvider,
      Provider<TeamAssociationApi> dataProvider) {
    return new RsvpServiceFactory(module, repositoryProvider, teamIdProvider, dataProvider);
  }
}
