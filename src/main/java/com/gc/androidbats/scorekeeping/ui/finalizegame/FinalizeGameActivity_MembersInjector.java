/*
 * Dagger members injector for the finalize screen. It keeps the login-presenter and presenter
 * providers. On each injectMembers call it first passes the login-presenter provider to the shared
 * base-activity injector, and then assigns a presenter obtained from its provider to the
 * activity's public field.
 */
package com.gc.androidbats.scorekeeping.ui.finalizegame;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinalizeGameActivity_MembersInjector implements MembersInjector<FinalizeGameActivity> {
  private final Provider<LoginPresenter> navigatorProvider;

  private final Provider<FinalizeGamePresenter> presenterProvider;

  public FinalizeGameActivity_MembersInjector(
      Provider<LoginPresenter> navigatorProvider,
      Provider<FinalizeGamePresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinalizeGameActivity> create(
      Provider<LoginPresenter> navigatorProvider,
      Provider<FinalizeGamePresenter> presenterProvider) {
    return new FinalizeGameActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FinalizeGameActivity instance) {
    // A null activity fails at once with a NullPointerException, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectUiHelper(instance, navigatorProvider);
    instance.presenter = presenterProvider.get();
  }
}
