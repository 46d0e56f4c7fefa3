/*
 * Members injector for SplashActivity that pulls a presenter and a session manager from their
 * providers and writes them into the activity's package-private fields. create is a static
 * shortcut to the constructor, and injectMembers fills one activity instance per call.
 */
package com.gc.androidbats.onboarding.ui.splash;

import app.session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SplashActivityMembersInjector(presenterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails fast with a NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers afresh, so whether instances are shared depends on how they are
    // bound.
    instance.presenter = presenterProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }
}
