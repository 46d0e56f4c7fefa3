/*
 * Injects a ScheduleFragment's presenter for Dagger: it rejects a null fragment, then assigns the
 * provider's value; create wraps the constructor.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<SchedulePresenterImpl> presenterProvider;

  public ScheduleFragment_MembersInjector(Provider<SchedulePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new value from the provider, so sharing depends on the provider's
    // scoping.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<SchedulePresenterImpl> presenterProvider) {
    return new ScheduleFragment_MembersInjector(presenterProvider);
  }
}
