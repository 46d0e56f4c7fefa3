/*
 * Fills the injected fields of a ManagePlayerActivity from two providers that are kept since
 * construction. injectMembers passes the session-controller provider to
 * BaseLoginActivity_MembersInjector for the base-class field, then sets repository from one get()
 * call on its own provider. create is a static shorthand for the constructor.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.core.ui.LoginPresenter;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagePlayerActivity_MembersInjector implements MembersInjector<ManagePlayerActivity> {
  private final Provider<LoginPresenter> sessionControllerProvider;

  private final Provider<TeamRepository> repositoryProvider;

  public ManagePlayerActivity_MembersInjector(
      Provider<LoginPresenter> sessionControllerProvider, Provider<TeamRepository> repositoryProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ManagePlayerActivity> create(
      Provider<LoginPresenter> sessionControllerProvider, Provider<TeamRepository> repositoryProvider) {
    return new ManagePlayerActivity_MembersInjector(sessionControllerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ManagePlayerActivity instance) {
    // A null instance fails at once with a NullPointerException, before either provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLoginActivity_MembersInjector.injectSessionController(instance, sessionControllerProvider);
    instance.repository = repositoryProvider.get();
  }
}
