/*
 * Builds the teardown Scope for the team-home module. get() resolves the model, the association
 * api and the RSVP service from their providers and passes them to TeamHomeModule.createTeardown.
 * The returned action disposes exactly those instances. Because the providers are read at get()
 * time, the teardown releases only what the providers hand out then, not instances obtained
 * earlier through other calls.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.lifecycle.Scope;
import app.team.membership.TeamAssociationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeardownFactory implements Factory<Scope<TeamHomeModule>> {
  private final TeamHomeModule module;

  private final Provider<TeamHomeModel> presenterProvider;

  private final Provider<TeamAssociationApi> dataProvider;

  private final Provider<RSVPService> rsvpServiceProvider;

  public TeardownFactory(
      TeamHomeModule module,
      Provider<TeamHomeModel> presenterProvider,
      Provider<TeamAssociationApi> dataProvider,
      Provider<RSVPService> rsvpServiceProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
    this.rsvpServiceProvider = rsvpServiceProvider;
  }

  @Override
  public Scope<TeamHomeModule> get() {
    // The resolved instances are captured by the lambda. Building the teardown disposes nothing
    // until its single method is invoked.
    return Preconditions.checkNotNull(
        module.createTeardown(presenterProvider.get(), dataProvider.get(), rsvpServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scope<TeamHomeModule>> create(
      TeamHomeModule module,
      Provider<TeamHomeModel> presenterProvider,
      Provider<TeamAssociationApi> dataProvider,
      Provider<RSVPService> rsvpServiceProvider) {
    return new TeardownFactory(module, presenterProvider, dataProvider, rsvpServiceProvider);
  }
}
