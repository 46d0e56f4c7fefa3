/*
 * Dagger members injector that sets RosterShareFragment.repository from a
 * Provider<TeamRepository>. create builds one from the provider, and injectMembers throws
 * NullPointerException for a null fragment. Otherwise it calls the provider's get on each call and
 * stores the result in the public field.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RosterShareFragmentMembersInjector implements MembersInjector<RosterShareFragment> {

  private final Provider<TeamRepository> repositoryProvider;

  public RosterShareFragmentMembersInjector(Provider<TeamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RosterShareFragment> create(
      Provider<TeamRepository> repositoryProvider) {
    return new RosterShareFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RosterShareFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
