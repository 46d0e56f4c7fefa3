package com.gc.androidbats.onboarding.ui.splash;

import app.session.SessionManager;

import g.b;

import i.a.a;

/**
 * Fills the package-private fields of SplashActivity from providers. Each call gets a fresh value
 * from each provider, so the outcome depends on how those providers are scoped.
 */
public final class SplashActivityMembersInjector implements b<SplashActivity> {
  private final a<SplashPresenter> presenterProvider;

  private final a<SessionManager> sessionManagerProvider;

  public SplashActivityMembersInjector(a<SplashPresenter> presenterProvider,
      a<SessionManager> sessionManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static b<SplashActivity> create(a<SplashPresenter> presenterProvider,
      a<SessionManager> sessionManagerProvider) {
    return new SplashActivityMembersInjector(presenterProvider, sessionManagerProvider);
  }

  @Override
  public void a(SplashActivity instance) {
    // Fails fast with a clear message rather than a bare NullPointerException at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }
}
