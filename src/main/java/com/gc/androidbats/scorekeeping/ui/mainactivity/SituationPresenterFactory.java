/*
 * A Dagger factory that builds a new SituationPresenter with no constructor arguments on each
 * get() and then applies member injection to it.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SituationPresenterFactory implements Factory<SituationPresenter> {
  private final MembersInjector<SituationPresenter> membersInjector;

  public SituationPresenterFactory(MembersInjector<SituationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SituationPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SituationPresenter());
  }

  /**
   * A static creation method that only wraps the injector in a new factory.
   */
  public static Factory<SituationPresenter> create(
      MembersInjector<SituationPresenter> membersInjector) {
    return new SituationPresenterFactory(membersInjector);
  }
}
