/*
 * Sets StatSettingsActivity's package-private presenter field from its provider, taking a new
 * get() on each injection; a null instance throws before anything is set.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatSettingsActivity_MembersInjector
    implements MembersInjector<StatSettingsActivity> {
  private final Provider<StatSettingsPresenter> presenterProvider;

  public StatSettingsActivity_MembersInjector(Provider<StatSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatSettingsActivity> create(
      Provider<StatSettingsPresenter> presenterProvider) {
    return new StatSettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StatSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
