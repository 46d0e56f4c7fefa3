/*
 * Fills TeamSearchActivity's injectable members: session members through
 * SessionPresenter_MembersInjector, then the presenter field from its provider.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamSearchActivityMembersInjector implements MembersInjector<TeamSearchActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<TeamSearchPresenter> presenterProvider;

  public TeamSearchActivityMembersInjector(
      Provider<LoginPresenter> loginPresenterProvider, Provider<TeamSearchPresenter> presenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TeamSearchActivity instance) {
    // A null instance throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    SessionPresenter_MembersInjector.injectMembers(instance, loginPresenterProvider);
    // The presenter is read from its provider on each injectMembers call and written straight into
    // the package-visible field.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TeamSearchActivity> create(
      Provider<LoginPresenter> loginPresenterProvider, Provider<TeamSearchPresenter> presenterProvider) {
    // Static creation entry point that only stores the two providers.
    return new TeamSearchActivityMembersInjector(loginPresenterProvider, presenterProvider);
  }
}
