/*
 * Factory that builds a new SplashPresenter on every get call. It passes the provided
 * ClientAuthService to the constructor, then runs the members injector on the new presenter before
 * returning it.
 */
package com.gc.androidbats.onboarding.ui.splash;

import com.gc.androidbats.core.network.services.ClientAuthService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final dagger.MembersInjector<SplashPresenter> membersInjector;

  private final Provider<ClientAuthService> serviceProvider;

  public SplashPresenterFactory(
      dagger.MembersInjector<SplashPresenter> membersInjector,
      Provider<ClientAuthService> serviceProvider) {
    this.membersInjector = membersInjector;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter presenter = new SplashPresenter(serviceProvider.get());
    // Members injection runs after construction, so any injected fields are set only once the
    // constructor has returned.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<SplashPresenter> create(
      dagger.MembersInjector<SplashPresenter> membersInjector,
      Provider<ClientAuthService> serviceProvider) {
    return new SplashPresenterFactory(membersInjector, serviceProvider);
  }
}
