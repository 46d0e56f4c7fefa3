/*
 * Dagger factory that builds a new ScoreboardPresenter on each get call. The constructor receives
 * the ScorekeepingView from the provider, and the members injector then fills any injected fields.
 * create wraps both dependencies in a factory instance.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScoreboardPresenterFactory implements Factory<ScoreboardPresenter> {
  private final MembersInjector<ScoreboardPresenter> scoreboardPresenterMembersInjector;

  /**
   * Supplies the ScorekeepingView that becomes the presenter's constructor argument.
   */
  private final Provider<ScorekeepingView> stateAccessorProvider;

  public ScoreboardPresenterFactory(
      MembersInjector<ScoreboardPresenter> scoreboardPresenterMembersInjector,
      Provider<ScorekeepingView> stateAccessorProvider) {
    this.scoreboardPresenterMembersInjector = scoreboardPresenterMembersInjector;
    this.stateAccessorProvider = stateAccessorProvider;
  }

  @Override
  public ScoreboardPresenter get() {
    ScoreboardPresenter presenter = new ScoreboardPresenter(stateAccessorProvider.get());
    // Injection runs after construction, so injected fields are still unset while the constructor
    // runs.
    MembersInjectors.injectMembers(scoreboardPresenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<ScoreboardPresenter> create(
      MembersInjector<ScoreboardPresenter> scoreboardPresenterMembersInjector,
      Provider<ScorekeepingView> stateAccessorProvider) {
    return new ScoreboardPresenterFactory(
        scoreboardPresenterMembersInjector, stateAccessorProvider);
  }
}
