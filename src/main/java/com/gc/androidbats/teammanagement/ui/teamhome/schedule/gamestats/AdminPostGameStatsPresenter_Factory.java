/*
 * Builds AdminPostGameStatsPresenter for injection. Each get() takes a repository, a player store,
 * a game and a Context from their providers and passes them to the constructor in that order. It
 * then runs the members injector on the new instance so any injected fields are set as well.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import android.content.Context;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;

import com.gc.androidbats.scorekeeping.model.PlayerStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdminPostGameStatsPresenter_Factory implements Factory<AdminPostGameStatsPresenter> {
  private final MembersInjector<AdminPostGameStatsPresenter> presenterMembersInjector;

  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<PlayerStore> playerStoreProvider;

  private final Provider<GameWithTeams> gameParamsProvider;

  private final Provider<Context> contextProvider;

  public AdminPostGameStatsPresenter_Factory(MembersInjector<AdminPostGameStatsPresenter> presenterMembersInjector, Provider<TeamRepository> repositoryProvider, Provider<PlayerStore> playerStoreProvider, Provider<GameWithTeams> gameParamsProvider, Provider<Context> contextProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.gameParamsProvider = gameParamsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdminPostGameStatsPresenter get() {
    // Builds a new presenter on every call. MembersInjectors.injectMembers returns that same
    // instance after injecting it, so callers get a fully set up presenter.
    return MembersInjectors.injectMembers(presenterMembersInjector, new AdminPostGameStatsPresenter(repositoryProvider.get(), playerStoreProvider.get(), gameParamsProvider.get(), contextProvider.get()));
  }

  /**
   * Only wraps the five arguments; no provider is asked for a value until get() is called.
   */
  public static Factory<AdminPostGameStatsPresenter> create(MembersInjector<AdminPostGameStatsPresenter> presenterMembersInjector, Provider<TeamRepository> repositoryProvider, Provider<PlayerStore> playerStoreProvider, Provider<GameWithTeams> gameParamsProvider, Provider<Context> contextProvider) {
    return new AdminPostGameStatsPresenter_Factory(presenterMembersInjector, repositoryProvider, playerStoreProvider, gameParamsProvider, contextProvider);
  }
}
