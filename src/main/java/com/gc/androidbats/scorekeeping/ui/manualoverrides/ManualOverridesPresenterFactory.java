/*
 * Builds ManualOverridesPresenter instances for dagger. Each get call fetches a ScorekeepingView
 * from storeProvider and wraps it in a new presenter. Nothing is cached here, so every call
 * returns a separate presenter.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides;

import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManualOverridesPresenterFactory implements Factory<ManualOverridesPresenter> {
  private final Provider<ScorekeepingView> storeProvider;

  public ManualOverridesPresenterFactory(Provider<ScorekeepingView> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ManualOverridesPresenter get() {
    return new ManualOverridesPresenter(storeProvider.get());
  }

  public static Factory<ManualOverridesPresenter> create(Provider<ScorekeepingView> storeProvider) {
    return new ManualOverridesPresenterFactory(storeProvider);
  }
}
