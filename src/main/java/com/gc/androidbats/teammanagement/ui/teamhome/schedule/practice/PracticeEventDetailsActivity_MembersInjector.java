/*
 * Fills PracticeEventDetailsActivity's injected fields. The base class's session controller is set
 * through its own injector, then the repository field is set from its provider. Each injectMembers
 * call takes a new value from each provider's get.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice;

import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.core.ui.LoginPresenter;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PracticeEventDetailsActivity_MembersInjector implements MembersInjector<PracticeEventDetailsActivity> {
  private final Provider<LoginPresenter> sessionControllerProvider;

  private final Provider<TeamRepository> repositoryProvider;

  public PracticeEventDetailsActivity_MembersInjector(
      Provider<LoginPresenter> sessionControllerProvider, Provider<TeamRepository> repositoryProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PracticeEventDetailsActivity> create(
      Provider<LoginPresenter> sessionControllerProvider, Provider<TeamRepository> repositoryProvider) {
    return new PracticeEventDetailsActivity_MembersInjector(sessionControllerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PracticeEventDetailsActivity instance) {
    // A null instance fails fast, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields first, then this class's package-private repository field.
    BaseLoginActivity_MembersInjector.injectSessionController(instance, sessionControllerProvider);
    instance.repository = repositoryProvider.get();
  }
}
