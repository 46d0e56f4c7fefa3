/*
 * Members injector for GameStreamActivity, using Dagger's MembersInjector contract. Each
 * injectMembers call first hands the session-controller provider to the base login activity's
 * injector, then sets three activity fields from their providers. The providers are stored as
 * given, and each of the three is asked for a fresh value on every injection, so any reuse across
 * injections depends on the providers themselves.
 */
package com.gc.androidbats.gamestream;

import app.game.sync.TeamRepository;
import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.scorekeeping.ScorekeepingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameStreamActivityMembersInjector implements MembersInjector<GameStreamActivity> {

  private final Provider<LoginPresenter> coreProvider;
  private final Provider<GameStreamPresenter2> presenterProvider;
  private final Provider<ScorekeepingPresenter> scorekeepingProvider;
  private final Provider<TeamRepository> repositoryProvider;

  public GameStreamActivityMembersInjector(Provider<LoginPresenter> coreProvider, Provider<GameStreamPresenter2> presenterProvider, Provider<ScorekeepingPresenter> scorekeepingProvider, Provider<TeamRepository> repositoryProvider) {
    this.coreProvider = coreProvider;
    this.presenterProvider = presenterProvider;
    this.scorekeepingProvider = scorekeepingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GameStreamActivity> create(Provider<LoginPresenter> coreProvider, Provider<GameStreamPresenter2> presenterProvider, Provider<ScorekeepingPresenter> scorekeepingProvider, Provider<TeamRepository> repositoryProvider) {

    return new GameStreamActivityMembersInjector(coreProvider, presenterProvider, scorekeepingProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(GameStreamActivity instance) {
    // A null activity fails here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class session controller goes first, and it receives the provider itself rather
    // than a value taken from it.
    BaseLoginActivity_MembersInjector.injectSessionController(instance, coreProvider);
    instance.presenter = presenterProvider.get();
    // The radio field gets the ScorekeepingPresenter, and eventDetailsHelper below gets the
    // TeamRepository.
    instance.radio = scorekeepingProvider.get();
    instance.eventDetailsHelper = repositoryProvider.get();
  }
}
