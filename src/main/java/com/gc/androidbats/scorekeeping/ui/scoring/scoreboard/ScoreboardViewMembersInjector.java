/*
 * Fills a ScoreboardView's presenter and sprayController fields from two providers, pulling a
 * value from each on every injectMembers call; create builds the injector from those providers.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

import com.gc.androidbats.scorekeeping.ui.scoring.ScoringPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreboardViewMembersInjector implements MembersInjector<ScoreboardView> {
  private final Provider<ScoreboardPresenter> presenterProvider;
  private final Provider<ScoringPresenter> actionDelegateProvider;

  public ScoreboardViewMembersInjector(
      Provider<ScoreboardPresenter> presenterProvider,
      Provider<ScoringPresenter> actionDelegateProvider) {
    this.presenterProvider = presenterProvider;
    this.actionDelegateProvider = actionDelegateProvider;
  }

  @Override
  public void injectMembers(ScoreboardView instance) {
    // A null instance is rejected with NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // The ScoringPresenter provider feeds the sprayController field.
    instance.sprayController = actionDelegateProvider.get();
  }

  public static MembersInjector<ScoreboardView> create(
      Provider<ScoreboardPresenter> presenterProvider,
      Provider<ScoringPresenter> actionDelegateProvider) {
    return new ScoreboardViewMembersInjector(presenterProvider, actionDelegateProvider);
  }
}
