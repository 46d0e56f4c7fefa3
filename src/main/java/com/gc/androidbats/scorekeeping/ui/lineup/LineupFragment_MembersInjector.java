/*
 * A Dagger members injector that fills the two presenter fields of LineupFragment from separate
 * providers.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineupFragment_MembersInjector implements MembersInjector<LineupFragment> {
  /**
   * Two providers of the same type, kept apart so each field gets its own presenter.
   */
  private final Provider<LineupPresenter> ownedPresenterProvider;

  private final Provider<LineupPresenter> opponentPresenterProvider;

  public LineupFragment_MembersInjector(
      Provider<LineupPresenter> ownedPresenterProvider,
      Provider<LineupPresenter> opponentPresenterProvider) {
    this.ownedPresenterProvider = ownedPresenterProvider;
    this.opponentPresenterProvider = opponentPresenterProvider;
  }

  public static MembersInjector<LineupFragment> create(
      Provider<LineupPresenter> ownedPresenterProvider,
      Provider<LineupPresenter> opponentPresenterProvider) {
    return new LineupFragment_MembersInjector(ownedPresenterProvider, opponentPresenterProvider);
  }

  /**
   * A null fragment throws. Otherwise both providers are queried on every call, and the fields are
   * set directly, so they must not be private.
   */
  @Override
  public void injectMembers(LineupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ownedPresenter = ownedPresenterProvider.get();
    instance.opponentPresenter = opponentPresenterProvider.get();
  }
}
