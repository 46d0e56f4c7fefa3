/*
 * Sets a ScoringPresenter's package-visible streamStore field from its provider, after the
 * presenter has been built.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import com.gc.androidbats.scorekeeping.model.StreamStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScoringPresenterMembersInjector implements MembersInjector<ScoringPresenter> {
  private final Provider<StreamStore> streamStoreProvider;

  public ScoringPresenterMembersInjector(
      Provider<StreamStore> streamStoreProvider) {
    this.streamStoreProvider = streamStoreProvider;
  }

  public static MembersInjector<ScoringPresenter> create(
      Provider<StreamStore> streamStoreProvider) {
    return new ScoringPresenterMembersInjector(streamStoreProvider);
  }

  @Override
  public void injectMembers(ScoringPresenter instance) {
    // Null instances fail fast with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether presenters share a store depends on its
    // binding.
    instance.streamStore = streamStoreProvider.get();
  }
}
