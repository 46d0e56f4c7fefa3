/*
 * Sets the presenter field of an SKAddEditPlayerActivity from a SubstitutionEditPlayerPresenter
 * provider. Unlike the other activity injectors in this package, it makes no
 * BaseActivityMembersInjector call, so presenter is the only field it fills.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SKAddEditPlayerActivity_MembersInjector implements MembersInjector<SKAddEditPlayerActivity> {
  private final Provider<SubstitutionEditPlayerPresenter> presenterProvider;

  public SKAddEditPlayerActivity_MembersInjector(
      Provider<SubstitutionEditPlayerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SKAddEditPlayerActivity> create(
      Provider<SubstitutionEditPlayerPresenter> presenterProvider) {
    return new SKAddEditPlayerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SKAddEditPlayerActivity instance) {
    // A null target throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
