/*
 * Dagger members injector for AddToLineupActivity. injectMembers first fills the session-level
 * members through SessionPresenter_MembersInjector with the LoginPresenter provider, then sets the
 * activity's repository field from its own provider.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import app.game.sync.TeamRepository;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToLineupActivityMembersInjector implements MembersInjector<AddToLineupActivity> {
  private final Provider<LoginPresenter> uiServiceProvider;

  private final Provider<TeamRepository> repositoryProvider;

  public AddToLineupActivityMembersInjector(
      Provider<LoginPresenter> uiServiceProvider,
      Provider<TeamRepository> repositoryProvider) {
    this.uiServiceProvider = uiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(AddToLineupActivity instance) {
    // A null target fails fast with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    SessionPresenter_MembersInjector.injectMembers(
        instance, uiServiceProvider);
    // Each injection asks the provider again, so whether activities share a repository depends on
    // how the provider is scoped.
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<AddToLineupActivity> create(
      Provider<LoginPresenter> uiServiceProvider,
      Provider<TeamRepository> repositoryProvider) {
    return new AddToLineupActivityMembersInjector(uiServiceProvider, repositoryProvider);
  }
}
