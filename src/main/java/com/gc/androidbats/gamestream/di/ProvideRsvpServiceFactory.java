/*
 * Supplies the RSVP service from the module, resolving the TeamRepository on each get. Whether the
 * result is a no-op or a real service depends on the module's stream key.
 */
package com.gc.androidbats.gamestream.di;

import com.gc.androidbats.core.services.rsvp.RSVPService;

import app.game.sync.TeamRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRsvpServiceFactory implements Factory<RSVPService> {
  private final GameStreamModule module;

  private final Provider<TeamRepository> contextProvider;

  public ProvideRsvpServiceFactory(GameStreamModule module, Provider<TeamRepository> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RSVPService get() {
    // A null from the module throws a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideRsvpService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RSVPService> create(GameStreamModule module, Provider<TeamRepository> contextProvider) {
    return new ProvideRsvpServiceFactory(module, contextProvider);
  }
}
