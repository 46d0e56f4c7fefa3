/*
 * Dagger members injector that fills a DetailsFormFragment's presenter field from a provider. Each
 * injectMembers call asks the provider again for a value.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFormFragmentMembersInjector implements MembersInjector<DetailsFormFragment> {
  private final Provider<TeamDetailsPresenterImpl> presenterProvider;

  public DetailsFormFragmentMembersInjector(Provider<TeamDetailsPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailsFormFragment> create(
      Provider<TeamDetailsPresenterImpl> presenterProvider) {
    return new DetailsFormFragmentMembersInjector(presenterProvider);
  }

  @Override public void injectMembers(DetailsFormFragment instance) {
    // A null fragment throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
