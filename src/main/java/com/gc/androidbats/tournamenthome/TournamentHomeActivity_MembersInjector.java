/*
 * Fills a TournamentHomeActivity with three values: the base login activity's session controller
 * through the base injector, then the team repository, then the tournament presenter, which is
 * stored in the field named service. create and the constructor only keep the providers. Each
 * injectMembers call takes one value from each provider.
 */
package com.gc.androidbats.tournamenthome;

import app.game.sync.TeamRepository;

import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.tournamenthome.presenter.TournamentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentHomeActivity_MembersInjector
    implements MembersInjector<TournamentHomeActivity> {
  private final Provider<LoginPresenter> sessionControllerProvider;

  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<TournamentPresenter> serviceProvider;

  public TournamentHomeActivity_MembersInjector(
      Provider<LoginPresenter> sessionControllerProvider,
      Provider<TeamRepository> repositoryProvider,
      Provider<TournamentPresenter> serviceProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<TournamentHomeActivity> create(
      Provider<LoginPresenter> sessionControllerProvider,
      Provider<TeamRepository> repositoryProvider,
      Provider<TournamentPresenter> serviceProvider) {
    return new TournamentHomeActivity_MembersInjector(
        sessionControllerProvider, repositoryProvider, serviceProvider);
  }

  @Override
  public void injectMembers(TournamentHomeActivity instance) {
    // A null target fails before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base member comes first, then this activity's own fields.
    BaseLoginActivity_MembersInjector.injectSessionController(instance, sessionControllerProvider);
    instance.repository = repositoryProvider.get();
    // The field named service receives the TournamentPresenter provider's value.
    instance.service = serviceProvider.get();
  }
}
