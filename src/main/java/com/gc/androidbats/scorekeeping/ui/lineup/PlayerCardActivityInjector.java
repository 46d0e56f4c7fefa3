/*
 * Dagger members injector that sets a PlayerCardActivity's presenter field by calling the provider
 * once per injection.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerCardActivityInjector implements MembersInjector<PlayerCardActivity> {
  private final Provider<PlayerCardPresenter> playerCardPresenterProvider;

  public PlayerCardActivityInjector(Provider<PlayerCardPresenter> playerCardPresenterProvider) {
    this.playerCardPresenterProvider = playerCardPresenterProvider;
  }

  public static MembersInjector<PlayerCardActivity> create(Provider<PlayerCardPresenter> playerCardPresenterProvider) {
    return new PlayerCardActivityInjector(playerCardPresenterProvider);
  }

  @Override
  public void injectMembers(PlayerCardActivity instance) {
    // Rejects a null target with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = playerCardPresenterProvider.get();
  }
}
