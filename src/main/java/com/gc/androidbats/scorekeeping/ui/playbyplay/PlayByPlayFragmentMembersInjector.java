/*
 * Fills a PlayByPlayFragment's presenter and lineScorePresenter fields from two providers. create
 * only wraps the providers. injectMembers reads each provider at call time and assigns the results
 * straight to the fragment's fields, so those fields must stay reachable from this package.
 */
package com.gc.androidbats.scorekeeping.ui.playbyplay;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.gc.androidbats.scorekeeping.base.presenter.ScoreboardPresenter;

public final class PlayByPlayFragmentMembersInjector implements MembersInjector<PlayByPlayFragment> {
  private final Provider<PlayByPlayPresenter> presenterProvider;
  private final Provider<ScoreboardPresenter> lineScorePresenterProvider;

  public PlayByPlayFragmentMembersInjector(
      Provider<PlayByPlayPresenter> presenterProvider,
      Provider<ScoreboardPresenter> lineScorePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.lineScorePresenterProvider = lineScorePresenterProvider;
  }

  public static MembersInjector<PlayByPlayFragment> create(
      Provider<PlayByPlayPresenter> presenterProvider,
      Provider<ScoreboardPresenter> lineScorePresenterProvider) {
    return new PlayByPlayFragmentMembersInjector(presenterProvider, lineScorePresenterProvider);
  }

  @Override
  public void injectMembers(PlayByPlayFragment instance) {
    // A null fragment is rejected with NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers afresh; whether that yields a new presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
    instance.lineScorePresenter = lineScorePresenterProvider.get();
  }
}
