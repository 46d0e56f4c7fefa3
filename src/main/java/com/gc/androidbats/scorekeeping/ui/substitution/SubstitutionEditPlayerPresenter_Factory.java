/*
 * Builds SubstitutionEditPlayerPresenter instances for the injection graph. Each get() pulls a
 * Sport, a ScorekeepingUpdateAccessor and a ScorekeepingView from their providers and passes them
 * to the package-private constructor. It then runs the supplied MembersInjector on the new object
 * before returning it, so every get() yields a newly constructed presenter.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubstitutionEditPlayerPresenter_Factory implements Factory<SubstitutionEditPlayerPresenter> {
  /**
   * Applied after construction, so members are injected only once the constructor arguments are in
   * place.
   */
  private final MembersInjector<SubstitutionEditPlayerPresenter> membersInjector;

  private final Provider<Sport> sportProvider;

  private final Provider<ScorekeepingUpdateAccessor> accessorProvider;

  private final Provider<ScorekeepingView> repositoryProvider;

  public SubstitutionEditPlayerPresenter_Factory(
      MembersInjector<SubstitutionEditPlayerPresenter> membersInjector,
      Provider<Sport> sportProvider,
      Provider<ScorekeepingUpdateAccessor> accessorProvider,
      Provider<ScorekeepingView> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.sportProvider = sportProvider;
    this.accessorProvider = accessorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubstitutionEditPlayerPresenter get() {
    // Providers are queried in constructor argument order: sport, accessor, repository.
    return MembersInjectors.injectMembers(membersInjector, new SubstitutionEditPlayerPresenter(sportProvider.get(), accessorProvider.get(), repositoryProvider.get()));
  }

  public static Factory<SubstitutionEditPlayerPresenter> create(
      MembersInjector<SubstitutionEditPlayerPresenter> membersInjector,
      Provider<Sport> sportProvider,
      Provider<ScorekeepingUpdateAccessor> accessorProvider,
      Provider<ScorekeepingView> repositoryProvider) {
    return new SubstitutionEditPlayerPresenter_Factory(membersInjector, sportProvider, accessorProvider, repositoryProvider);
  }
}
