/*
 * Fills SingleLineupActivity's injected fields. The login presenter goes in first, through the
 * session presenter's injector, and then the activity's own LineupPresenter comes from the
 * provider. A null activity is rejected before either step.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleLineupActivityMembersInjector
    implements MembersInjector<SingleLineupActivity> {
  private final Provider<LoginPresenter> coreProvider;
  private final Provider<LineupPresenter> presenterProvider;

  public SingleLineupActivityMembersInjector(
      Provider<LoginPresenter> coreProvider,
      Provider<LineupPresenter> presenterProvider) {
    this.coreProvider = coreProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleLineupActivity> create(
      Provider<LoginPresenter> coreProvider,
      Provider<LineupPresenter> presenterProvider) {
    return new SingleLineupActivityMembersInjector(coreProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SingleLineupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Passes the provider itself rather than a resolved value.
    SessionPresenter_MembersInjector.injectLoginPresenter(instance, coreProvider);
    // Asks the provider on every injection, so each activity instance gets whatever the provider
    // returns at that time.
    instance.presenter = presenterProvider.get();
  }

}
