package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import g.b;

import i.a.a;

/**
 * Injects the login presenter through the session injector, then the lineup presenter.
 */
public final class SingleLineupActivityMembersInjector
    implements b<SingleLineupActivity> {
  private final a<LoginPresenter> coreProvider;
  private final a<LineupPresenter> presenterProvider;

  public SingleLineupActivityMembersInjector(
      a<LoginPresenter> coreProvider,
      a<LineupPresenter> presenterProvider) {
    this.coreProvider = coreProvider;
    this.presenterProvider = presenterProvider;
  }

  public static b<SingleLineupActivity> create(
      a<LoginPresenter> coreProvider,
      a<LineupPresenter> presenterProvider) {
    return new SingleLineupActivityMembersInjector(coreProvider, presenterProvider);
  }

  @Override
  public void a(SingleLineupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The shared login presenter goes in before the screen's own presenter.
    SessionPresenter_MembersInjector.injectLoginPresenter(instance, coreProvider);
    instance.presenter = presenterProvider.get();
  }

}
