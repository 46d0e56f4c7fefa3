/*
 * Dagger member injector that sets TeamsFragment.presenter from a Provider. injectMembers rejects
 * a null fragment and calls provider.get() on every injection, so the providing component decides
 * whether the presenter is shared or new.
 */
package com.gc.androidbats.userhome.ui.teams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamsFragmentMembersInjector implements MembersInjector<TeamsFragment> {
  private final Provider<TeamsPresenter> provider;

  public TeamsFragmentMembersInjector(Provider<TeamsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<TeamsFragment> create(Provider<TeamsPresenter> provider) {
    return new TeamsFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(TeamsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
