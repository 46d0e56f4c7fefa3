/*
 * Static injection entry points that all come down to injectMembers. injectMembers takes one
 * LoginPresenter from the provider and stores it in the activity's sessionController field. The
 * four other names only forward, so whichever name a subclass injector calls, the field receives
 * the same kind of value. Each call asks the provider again, and the provider decides whether that
 * is a new instance.
 */
package com.gc.androidbats.core.ui;

import javax.inject.Provider;

/**
 * Injects the session presenter that every BaseLoginActivity holds. The subclasses' member
 * injectors call it under the names below before filling their own fields.
 */
public final class SessionPresenter_MembersInjector {
  private SessionPresenter_MembersInjector() {}

  public static void injectMembers(
      BaseLoginActivity instance, Provider<LoginPresenter> sessionControllerProvider) {
    // The field is assigned directly, not through a setter, so it must stay visible to this
    // package. get runs at injection time, not when the presenter is first used.
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectPresenter(
      BaseLoginActivity instance, Provider<LoginPresenter> sessionControllerProvider) {
    injectMembers(instance, sessionControllerProvider);
  }

  public static void injectLoginPresenter(
      BaseLoginActivity instance, Provider<LoginPresenter> sessionControllerProvider) {
    injectMembers(instance, sessionControllerProvider);
  }

  public static void injectSessionPresenter(
      BaseLoginActivity instance, Provider<LoginPresenter> sessionControllerProvider) {
    injectMembers(instance, sessionControllerProvider);
  }

  public static void injectApp(
      BaseLoginActivity instance, Provider<LoginPresenter> sessionControllerProvider) {
    injectMembers(instance, sessionControllerProvider);
  }
}
