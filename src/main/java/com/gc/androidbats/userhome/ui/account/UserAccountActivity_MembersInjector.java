/*
 * Injects a UserAccountActivity with Dagger. The base class's injector receives the LoginPresenter
 * provider for the session controller. The activity then gets subscriptionManager from the
 * TeamRepository provider and sessionManager from the SessionManager provider. The three providers
 * are captured at construction, and each is asked again on every injectMembers call.
 */
package com.gc.androidbats.userhome.ui.account;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;

import app.session.SessionManager;
import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountActivity_MembersInjector implements MembersInjector<UserAccountActivity> {
  private final Provider<LoginPresenter> uiProvider;

  private final Provider<TeamRepository> subscriptionManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public UserAccountActivity_MembersInjector(Provider<LoginPresenter> uiProvider,
      Provider<TeamRepository> subscriptionManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.uiProvider = uiProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<UserAccountActivity> create(Provider<LoginPresenter> uiProvider,
      Provider<TeamRepository> subscriptionManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new UserAccountActivity_MembersInjector(uiProvider, subscriptionManagerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(UserAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection goes first, through that class's own injector, with the provider passed
    // unresolved.
    BaseLoginActivity_MembersInjector.injectSessionController(instance, uiProvider);
    instance.subscriptionManager = subscriptionManagerProvider.get();
    // The activity's signOut calls logout on this instance, so it must be set before any click
    // reaches signOut.
    instance.sessionManager = sessionManagerProvider.get();
  }
}
