/*
 * Makes a StatSettingsPresenter on every get, taking the team id and the repository from their
 * providers. It then runs the presenter's members injector over the new instance before returning
 * it. The static create is how callers get a factory.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StatSettingsPresenter_Factory implements Factory<StatSettingsPresenter> {
  private final MembersInjector<StatSettingsPresenter> statSettingsPresenterMembersInjector;

  private final Provider<String> teamIdProvider;

  private final Provider<TeamRepository> repositoryProvider;

  public StatSettingsPresenter_Factory(
      MembersInjector<StatSettingsPresenter> statSettingsPresenterMembersInjector,
      Provider<String> teamIdProvider,
      Provider<TeamRepository> repositoryProvider) {
    this.statSettingsPresenterMembersInjector = statSettingsPresenterMembersInjector;
    this.teamIdProvider = teamIdProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StatSettingsPresenter get() {
    // The constructor arguments are taken first, then members are injected into the new presenter,
    // and that result is what get returns.
    return MembersInjectors.injectMembers(
        statSettingsPresenterMembersInjector,
        new StatSettingsPresenter(teamIdProvider.get(), repositoryProvider.get()));
  }

  public static Factory<StatSettingsPresenter> create(
      MembersInjector<StatSettingsPresenter> statSettingsPresenterMembersInjector,
      Provider<String> teamIdProvider,
      Provider<TeamRepository> repositoryProvider) {
    return new StatSettingsPresenter_Factory(
        statSettingsPresenterMembersInjector, teamIdProvider, repositoryProvider);
  }
}
