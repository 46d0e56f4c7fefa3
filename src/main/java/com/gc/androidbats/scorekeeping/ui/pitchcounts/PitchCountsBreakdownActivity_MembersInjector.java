/*
 * Supplies PitchCountsBreakdownActivity's dependencies from two providers. The login presenter is
 * passed to BaseActivityMembersInjector.injectUiHelper, and the accessor is assigned directly to
 * the activity's field. The static create method simply calls the constructor, and a null activity
 * makes injectMembers throw a NullPointerException before any assignment.
 */
package com.gc.androidbats.scorekeeping.ui.pitchcounts;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchCountsBreakdownActivity_MembersInjector implements MembersInjector<PitchCountsBreakdownActivity> {
  private final Provider<LoginPresenter> uiProvider;
  private final Provider<ScorekeepingUpdateAccessor> accessorProvider;

  public PitchCountsBreakdownActivity_MembersInjector(Provider<LoginPresenter> uiProvider,
      Provider<ScorekeepingUpdateAccessor> accessorProvider) {
    this.uiProvider = uiProvider;
    this.accessorProvider = accessorProvider;
  }

  public static MembersInjector<PitchCountsBreakdownActivity> create(
      Provider<LoginPresenter> uiProvider, Provider<ScorekeepingUpdateAccessor> accessorProvider) {
    return new PitchCountsBreakdownActivity_MembersInjector(uiProvider, accessorProvider);
  }

  @Override
  public void injectMembers(PitchCountsBreakdownActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's members are filled first, then the accessor this screen reads in
    // stopUiHelper.
    BaseActivityMembersInjector.injectUiHelper(instance, uiProvider);
    instance.accessor = accessorProvider.get();
  }
}
