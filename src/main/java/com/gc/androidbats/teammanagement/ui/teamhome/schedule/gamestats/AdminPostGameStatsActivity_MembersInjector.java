/*
 * Fills the fields of AdminPostGameStatsActivity from two providers. injectMembers first lets
 * SessionPresenter_MembersInjector inject the inherited session fields from the LoginPresenter
 * provider, and then sets presenter from its own provider.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminPostGameStatsActivity_MembersInjector implements MembersInjector<AdminPostGameStatsActivity> {
  private final Provider<LoginPresenter> baseProvider;

  private final Provider<AdminPostGameStatsPresenter> presenterProvider;

  public AdminPostGameStatsActivity_MembersInjector(Provider<LoginPresenter> baseProvider, Provider<AdminPostGameStatsPresenter> presenterProvider) {
    this.baseProvider = baseProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdminPostGameStatsActivity> create(Provider<LoginPresenter> baseProvider, Provider<AdminPostGameStatsPresenter> presenterProvider) {
    return new AdminPostGameStatsActivity_MembersInjector(baseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AdminPostGameStatsActivity instance) {
    // A null activity is rejected at once, before any field is set, so injection can't stop
    // partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    SessionPresenter_MembersInjector.injectMembers(instance, baseProvider);
    instance.presenter = presenterProvider.get();
  }
}
