package com.gc.androidbats.onboarding.ui.splash;

import com.gc.androidbats.core.network.services.ClientAuthService;

import g.c.b;
import g.c.c_2;

import i.a.a;

/**
 * Builds a SplashPresenter through its constructor, then runs the members injector on it.
 */
public final class SplashPresenterFactory implements b<SplashPresenter> {
  private final g.b<SplashPresenter> membersInjector;

  private final a<ClientAuthService> serviceProvider;

  public SplashPresenterFactory(
      g.b<SplashPresenter> membersInjector,
      a<ClientAuthService> serviceProvider) {
    this.membersInjector = membersInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter presenter = new SplashPresenter(serviceProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static b<SplashPresenter> create(
      g.b<SplashPresenter> membersInjector,
      a<ClientAuthService> serviceProvider) {
    return new SplashPresenterFactory(membersInjector, serviceProvider);
  }
}
