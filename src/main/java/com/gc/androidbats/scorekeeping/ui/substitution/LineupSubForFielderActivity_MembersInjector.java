/*
 * Injects a LineupSubForFielderActivity: first the base-class UI helper, set through
 * BaseActivityMembersInjector from the LoginPresenter provider, then playerReadStore from its own
 * provider. Its shape and order match FieldingPositionActivity_MembersInjector.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineupSubForFielderActivity_MembersInjector implements MembersInjector<LineupSubForFielderActivity> {
  private final Provider<LoginPresenter> uiProvider;

  private final Provider<PlayerReadStore> playerReadStoreProvider;

  public LineupSubForFielderActivity_MembersInjector(Provider<LoginPresenter> uiProvider,
      Provider<PlayerReadStore> playerReadStoreProvider) {
    this.uiProvider = uiProvider;
    this.playerReadStoreProvider = playerReadStoreProvider;
  }

  public static MembersInjector<LineupSubForFielderActivity> create(
      Provider<LoginPresenter> uiProvider, Provider<PlayerReadStore> playerReadStoreProvider) {
    return new LineupSubForFielderActivity_MembersInjector(uiProvider, playerReadStoreProvider);
  }

  @Override
  public void injectMembers(LineupSubForFielderActivity instance) {
    // Rejects a null target with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectUiHelper(instance, uiProvider);
    // A PlayerReadStore is fetched from the provider on each injection.
    instance.playerReadStore = playerReadStoreProvider.get();
  }
}
