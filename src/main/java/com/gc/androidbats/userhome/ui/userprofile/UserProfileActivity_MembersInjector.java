/*
 * Sets the fields of a UserProfileActivity from providers: first the base class's session
 * controller, through BaseLoginActivity_MembersInjector, then the user. create and the constructor
 * only store the two providers, and nothing is fetched until injectMembers runs.
 */
package com.gc.androidbats.userhome.ui.userprofile;

import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.repository.models.basic.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector
    implements MembersInjector<UserProfileActivity> {
  private final Provider<LoginPresenter> sessionControllerProvider;

  private final Provider<User> userProvider;

  public UserProfileActivity_MembersInjector(
      Provider<LoginPresenter> sessionControllerProvider, Provider<User> userProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<LoginPresenter> sessionControllerProvider, Provider<User> userProvider) {
    return new UserProfileActivity_MembersInjector(sessionControllerProvider, userProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // A null activity fails at once with a message, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLoginActivity_MembersInjector.injectSessionController(instance, sessionControllerProvider);
    // One get per injection, so each activity receives whatever User the provider gives at that
    // moment.
    instance.user = userProvider.get();
  }
}
