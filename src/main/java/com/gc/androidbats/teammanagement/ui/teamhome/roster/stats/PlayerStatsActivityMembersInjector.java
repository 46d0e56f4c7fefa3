/*
 * Injects a player stats activity in two steps: first the login presenter, through the session
 * injector helper with its provider, then a stats presenter taken from its provider on each
 * injection.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerStatsActivityMembersInjector implements MembersInjector<PlayerStatsActivity> {
  private final Provider<LoginPresenter> coreProvider;
  private final Provider<PlayerStatsPresenter> presenterProvider;
  public PlayerStatsActivityMembersInjector(Provider<LoginPresenter> coreProvider, Provider<PlayerStatsPresenter> presenterProvider) {
    this.coreProvider = coreProvider;
    this.presenterProvider = presenterProvider;
  }
  public static MembersInjector<PlayerStatsActivity> create(Provider<LoginPresenter> coreProvider, Provider<PlayerStatsPresenter> presenterProvider) {
    return new PlayerStatsActivityMembersInjector(coreProvider, presenterProvider);
  }
  @Override
  public void injectMembers(PlayerStatsActivity instance) {
    // A null activity fails with a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    SessionPresenter_MembersInjector.injectLoginPresenter(instance, coreProvider);
    instance.presenter = presenterProvider.get();
  }
}
