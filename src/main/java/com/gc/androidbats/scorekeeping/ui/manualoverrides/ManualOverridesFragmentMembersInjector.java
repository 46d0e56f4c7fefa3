/*
 * Fills ManualOverridesFragment's presenter field for dagger. create wraps a presenter provider,
 * and each injectMembers call takes a fresh value from that provider, overwriting any presenter
 * the fragment already holds. A null fragment is rejected with NullPointerException before the
 * provider is used.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManualOverridesFragmentMembersInjector implements MembersInjector<ManualOverridesFragment> {
  private final Provider<ManualOverridesPresenter> presenterProvider;

  public ManualOverridesFragmentMembersInjector(Provider<ManualOverridesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManualOverridesFragment> create(Provider<ManualOverridesPresenter> presenterProvider) {
      return new ManualOverridesFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManualOverridesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.presenter = presenterProvider.get();
  }
}
