/*
 * Builds a GameStreamLoader for the module's game id from a TeamRepository and an ApiService. Both
 * are fetched from their providers on every get, so each call yields a new loader built from
 * freshly resolved dependencies.
 */
package com.gc.androidbats.gamestream.di;

import com.gc.androidbats.gamestream.GameStreamLoader;

import app.game.sync.TeamRepository;
import app.network.wiring.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGameInteractorFactory implements Factory<GameStreamLoader> {
  private final GameStreamModule module;

  private final Provider<TeamRepository> contextProvider;

  private final Provider<ApiService> sessionProvider;

  public ProvideGameInteractorFactory(GameStreamModule module, Provider<TeamRepository> contextProvider, Provider<ApiService> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GameStreamLoader get() {
    // The module's provide method is called with the resolved values; a null result throws a
    // NullPointerException carrying the message instead of being returned.
    return Preconditions.checkNotNull(module.provideGameInteractor(contextProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameStreamLoader> create(GameStreamModule module, Provider<TeamRepository> contextProvider, Provider<ApiService> sessionProvider) {
    return new ProvideGameInteractorFactory(module, contextProvider, sessionProvider);
  }
}
