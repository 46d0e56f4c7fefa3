/*
 * Fills a TournamentGameActivity with the session controller, through the base login activity's
 * injector, and with a team repository in its binding field. The unchecked and rawtypes warnings
 * are suppressed for the whole class.
 */
package com.gc.androidbats.tournamenthome.game;

import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.core.ui.LoginPresenter;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TournamentGameActivity_MembersInjector implements MembersInjector<TournamentGameActivity> {
  private final Provider<LoginPresenter> sessionControllerProvider;

  // Supplies the TeamRepository that is assigned to the binding field.
  private final Provider<TeamRepository> bindingProvider;

  public TournamentGameActivity_MembersInjector(
      Provider<LoginPresenter> sessionControllerProvider, Provider<TeamRepository> bindingProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.bindingProvider = bindingProvider;
  }

  public static MembersInjector<TournamentGameActivity> create(
      Provider<LoginPresenter> sessionControllerProvider, Provider<TeamRepository> bindingProvider) {
    return new TournamentGameActivity_MembersInjector(sessionControllerProvider, bindingProvider);
  }

  @Override
  public void injectMembers(TournamentGameActivity instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLoginActivity_MembersInjector.injectSessionController(instance, sessionControllerProvider);
    // One repository value is taken per injection call.
    instance.binding = bindingProvider.get();
  }
}
