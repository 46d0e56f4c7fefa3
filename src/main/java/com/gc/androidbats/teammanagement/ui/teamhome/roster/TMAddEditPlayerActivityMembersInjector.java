/*
 * Fills the activity's presenter field from a provider when the team home component injects the
 * activity, asking the provider again on each injection.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TMAddEditPlayerActivityMembersInjector implements MembersInjector<TMAddEditPlayerActivity> {
  private final Provider<TMAddEditPlayerPresenter> presenterProvider;

  public TMAddEditPlayerActivityMembersInjector(Provider<TMAddEditPlayerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TMAddEditPlayerActivity> create(
      Provider<TMAddEditPlayerPresenter> presenterProvider) {
    return new TMAddEditPlayerActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TMAddEditPlayerActivity instance) {
    // A null activity is a caller error and fails with a NullPointerException before the provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
