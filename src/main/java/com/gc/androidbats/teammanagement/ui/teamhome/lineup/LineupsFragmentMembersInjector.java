/*
 * Supplies LineupsFragment with its presenter by asking the provider on each injectMembers call; a
 * null fragment is rejected with a NullPointerException before the provider is used.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineupsFragmentMembersInjector
    implements MembersInjector<LineupsFragment> {
  private final Provider<LineupsPresenter> presenterProvider;

  public LineupsFragmentMembersInjector(
      Provider<LineupsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LineupsFragment> create(
      Provider<LineupsPresenter> presenterProvider) {
    return new LineupsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LineupsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Writes the package-visible field directly, so the fragment needs no setter.
    instance.presenter = presenterProvider.get();
  }

}
