/*
 * Dagger members injector for EventInviteesActivity. injectMembers first fills the base class's
 * session controller through BaseLoginActivity_MembersInjector and then sets the repository field
 * from its provider. A passed null throws NullPointerException before any field is touched.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import app.game.sync.TeamRepository;

import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.core.ui.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventInviteesActivity_MembersInjector
    implements MembersInjector<EventInviteesActivity> {
  private final Provider<LoginPresenter> sessionControllerProvider;

  private final Provider<TeamRepository> repositoryProvider;

  public EventInviteesActivity_MembersInjector(
      Provider<LoginPresenter> sessionControllerProvider,
      Provider<TeamRepository> repositoryProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EventInviteesActivity> create(
      Provider<LoginPresenter> sessionControllerProvider,
      Provider<TeamRepository> repositoryProvider) {
    return new EventInviteesActivity_MembersInjector(sessionControllerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(EventInviteesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLoginActivity_MembersInjector.injectSessionController(instance, sessionControllerProvider);
    // A fresh get() is made on each injection, so the provider's scope decides whether activities
    // share one repository; the field has to stay package-visible for this assignment.
    instance.repository = repositoryProvider.get();
  }
}
