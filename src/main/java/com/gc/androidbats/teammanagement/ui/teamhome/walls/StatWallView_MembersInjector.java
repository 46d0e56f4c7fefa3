/*
 * Sets StatWallView's presenter field from a Provider each time injectMembers runs, rejecting a
 * null target with a NullPointerException before touching it.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.walls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatWallView_MembersInjector implements MembersInjector<StatWallView> {
  private final Provider<StatWallPresenter> presenterProvider;

  public StatWallView_MembersInjector(Provider<StatWallPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatWallView> create(Provider<StatWallPresenter> presenterProvider) {
    return new StatWallView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StatWallView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which this same-package class can assign directly.
    instance.presenter = presenterProvider.get();
  }

}
