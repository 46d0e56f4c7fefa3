/*
 * Dagger members injector that sets a FeedFragment's presenter field, asking the provider for a
 * fresh instance on every injection.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragmentMembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedPresenter> presenterProvider;

  public FeedFragmentMembersInjector(Provider<FeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<FeedPresenter> presenterProvider) {
    return new FeedFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // A null fragment fails fast with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
