/*
 * Injects a FieldingPositionActivity: first the base-class UI helper field through
 * BaseActivityMembersInjector, then playerReadStore from its own provider. The constructor or the
 * static create stores the providers, and they are queried only inside injectMembers.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldingPositionActivity_MembersInjector implements MembersInjector<FieldingPositionActivity> {
  private final Provider<LoginPresenter> uiProvider;

  private final Provider<PlayerReadStore> playerReadStoreProvider;

  public FieldingPositionActivity_MembersInjector(Provider<LoginPresenter> uiProvider,
      Provider<PlayerReadStore> playerReadStoreProvider) {
    this.uiProvider = uiProvider;
    this.playerReadStoreProvider = playerReadStoreProvider;
  }

  public static MembersInjector<FieldingPositionActivity> create(
      Provider<LoginPresenter> uiProvider, Provider<PlayerReadStore> playerReadStoreProvider) {
    return new FieldingPositionActivity_MembersInjector(uiProvider, playerReadStoreProvider);
  }

  @Override
  public void injectMembers(FieldingPositionActivity instance) {
    // A null target throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before playerReadStore.
    BaseActivityMembersInjector.injectUiHelper(instance, uiProvider);
    instance.playerReadStore = playerReadStoreProvider.get();
  }
}
