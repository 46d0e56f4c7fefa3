/*
 * Builds the game stream presenter by resolving six providers on each get call and passing their
 * values to the module, which returns a GameStreamPresenter typed as GameStreamPresenter2. The
 * game id and stream key come from providers, not from the module's fields, so they follow
 * whatever the string bindings supply.
 */
package com.gc.androidbats.gamestream.di;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.gamestream.GameStreamLoader;
import com.gc.androidbats.gamestream.GameStreamPresenter2;

import app.game.sync.TeamRepository;
import app.team.refresh.TeamRefreshService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<GameStreamPresenter2> {
  private final GameStreamModule module;

  private final Provider<GameStreamLoader> gameStateProvider;

  private final Provider<TeamRepository> contextProvider;

  private final Provider<String> gameIdProvider;

  private final Provider<String> streamKeyProvider;

  private final Provider<TeamRefreshService> scheduleProvider;

  private final Provider<RSVPService> rsvpServiceProvider;

  /**
   * gameIdProvider and streamKeyProvider share the type Provider<String>, so swapping them
   * compiles without error; the argument order must stay gameId, then streamKey, matching the
   * module method.
   */
  public ProvidePresenterFactory(GameStreamModule module, Provider<GameStreamLoader> gameStateProvider, Provider<TeamRepository> contextProvider, Provider<String> gameIdProvider, Provider<String> streamKeyProvider, Provider<TeamRefreshService> scheduleProvider, Provider<RSVPService> rsvpServiceProvider) {
    this.module = module;
    this.gameStateProvider = gameStateProvider;
    this.contextProvider = contextProvider;
    this.gameIdProvider = gameIdProvider;
    this.streamKeyProvider = streamKeyProvider;
    this.scheduleProvider = scheduleProvider;
    this.rsvpServiceProvider = rsvpServiceProvider;
  }

  @Override
  public GameStreamPresenter2 get() {
    // Providers are resolved left to right in argument order; a null presenter throws a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideGameStreamPresenter(gameStateProvider.get(), contextProvider.get(), gameIdProvider.get(), streamKeyProvider.get(), scheduleProvider.get(), rsvpServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameStreamPresenter2> create(GameStreamModule module, Provider<GameStreamLoader> gameStateProvider, Provider<TeamRepository> contextProvider, Provider<String> gameIdProvider, Provider<String> streamKeyProvider, Provider<TeamRefreshService> scheduleProvider, Provider<RSVPService> rsvpServiceProvider) {
    return new ProvidePresenterFactory(module, gameStateProvider, contextProvider, gameIdProvider, streamKeyProvider, scheduleProvider, rsvpServiceProvider);
  }
}
