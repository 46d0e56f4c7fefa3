/*
 * Fills a UserHomeActivity with its only injected member, the base login activity's session
 * controller, by handing the work to the base injector. create and the constructor only keep the
 * provider.
 */
package com.gc.androidbats.userhome.ui;

import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.core.ui.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHomeActivity_MembersInjector implements MembersInjector<UserHomeActivity> {
  private final Provider<LoginPresenter> sessionControllerProvider;

  public UserHomeActivity_MembersInjector(Provider<LoginPresenter> sessionControllerProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<UserHomeActivity> create(
      Provider<LoginPresenter> sessionControllerProvider) {
    return new UserHomeActivity_MembersInjector(sessionControllerProvider);
  }

  @Override
  public void injectMembers(UserHomeActivity instance) {
    // A null target fails with a NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLoginActivity_MembersInjector.injectSessionController(instance, sessionControllerProvider);
  }
}
