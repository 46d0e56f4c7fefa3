/*
 * Injects PitchCountsActivity's dependencies from two providers: the login presenter goes through
 * BaseActivityMembersInjector.injectUiHelper, and the accessor is written straight into the
 * activity's package-visible field. create is a static factory that does the same as the
 * constructor. injectMembers throws a NullPointerException for a null activity before it sets any
 * field.
 */
package com.gc.androidbats.scorekeeping.ui.pitchcounts;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchCountsActivity_MembersInjector implements MembersInjector<PitchCountsActivity> {
  private final Provider<LoginPresenter> uiProvider;
  private final Provider<ScorekeepingUpdateAccessor> accessorProvider;

  public PitchCountsActivity_MembersInjector(Provider<LoginPresenter> uiProvider,
      Provider<ScorekeepingUpdateAccessor> accessorProvider) {
    this.uiProvider = uiProvider;
    this.accessorProvider = accessorProvider;
  }

  public static MembersInjector<PitchCountsActivity> create(
      Provider<LoginPresenter> uiProvider, Provider<ScorekeepingUpdateAccessor> accessorProvider) {
    return new PitchCountsActivity_MembersInjector(uiProvider, accessorProvider);
  }

  @Override
  public void injectMembers(PitchCountsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity members are injected before the accessor is set.
    BaseActivityMembersInjector.injectUiHelper(instance, uiProvider);
    instance.accessor = accessorProvider.get();
  }
}
