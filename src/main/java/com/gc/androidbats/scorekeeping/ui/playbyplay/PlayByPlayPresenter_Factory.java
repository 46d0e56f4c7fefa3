/*
 * Creates a PlayByPlayPresenter through its package-private constructor and runs the given members
 * injector on it. Each get call returns a new presenter.
 */
package com.gc.androidbats.scorekeeping.ui.playbyplay;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlayByPlayPresenter_Factory implements Factory<PlayByPlayPresenter> {
  private final MembersInjector<PlayByPlayPresenter> membersInjector;

  public PlayByPlayPresenter_Factory(MembersInjector<PlayByPlayPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PlayByPlayPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PlayByPlayPresenter());
  }

  public static Factory<PlayByPlayPresenter> create(
      MembersInjector<PlayByPlayPresenter> membersInjector) {
    return new PlayByPlayPresenter_Factory(membersInjector);
  }
}
