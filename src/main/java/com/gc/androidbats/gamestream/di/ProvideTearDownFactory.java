/*
 * Supplies the tear-down action for the game stream scope. On each get it resolves an RSVP service
 * and hands it to the module, whose action later tears that service down.
 */
package com.gc.androidbats.gamestream.di;

import com.gc.androidbats.core.services.rsvp.RSVPService;

import app.lifecycle.Scope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTearDownFactory implements Factory<Scope<GameStreamModule>> {
  private final GameStreamModule module;

  private final Provider<RSVPService> rsvpServiceProvider;

  public ProvideTearDownFactory(GameStreamModule module, Provider<RSVPService> rsvpServiceProvider) {
    this.module = module;
    this.rsvpServiceProvider = rsvpServiceProvider;
  }

  @Override
  public Scope<GameStreamModule> get() {
    // The action captures the RSVP service resolved here, so tear-down reaches the instance this
    // provider returned on this call.
    return Preconditions.checkNotNull(module.provideTearDown(rsvpServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scope<GameStreamModule>> create(GameStreamModule module, Provider<RSVPService> rsvpServiceProvider) {
    return new ProvideTearDownFactory(module, rsvpServiceProvider);
  }
}
