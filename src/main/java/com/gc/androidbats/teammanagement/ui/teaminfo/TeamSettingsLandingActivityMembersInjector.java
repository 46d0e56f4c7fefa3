/*
 * Fills the injectable fields of TeamSettingsLandingActivity. Session members are set first
 * through SessionPresenter_MembersInjector, then the team id and team repository. Each value is
 * taken from its provider on every injectMembers call.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import app.game.sync.TeamRepository;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamSettingsLandingActivityMembersInjector implements MembersInjector<TeamSettingsLandingActivity> {
  private final Provider<LoginPresenter> appUiProvider;

  private final Provider<String> teamIdProvider;

  private final Provider<TeamRepository> repositoryProvider;

  public TeamSettingsLandingActivityMembersInjector(
      Provider<LoginPresenter> appUiProvider,
      Provider<String> teamIdProvider,
      Provider<TeamRepository> repositoryProvider) {
    this.appUiProvider = appUiProvider;
    this.teamIdProvider = teamIdProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(TeamSettingsLandingActivity instance) {
    // A null activity fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Session members go first, so the activity's own fields are written only after that call
    // returns without throwing.
    SessionPresenter_MembersInjector.injectMembers(instance, appUiProvider);
    instance.teamId = teamIdProvider.get();
    instance.teamRepository = repositoryProvider.get();
  }

  public static MembersInjector<TeamSettingsLandingActivity> create(
      Provider<LoginPresenter> appUiProvider,
      Provider<String> teamIdProvider,
      Provider<TeamRepository> repositoryProvider) {
    // Static creation entry point; it only stores the three providers.
    return new TeamSettingsLandingActivityMembersInjector(appUiProvider, teamIdProvider, repositoryProvider);
  }
}
