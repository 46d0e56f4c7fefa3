/*
 * A Dagger factory for OverflowMenuPresenter. Each get() call pulls the scorekeeping view, the
 * game and the stream from their providers and passes them to the package-private constructor. It
 * then applies member injection to the new presenter. create() is a static shortcut that wraps the
 * same four dependencies in a new factory instance.
 */
package com.gc.androidbats.scorekeeping.overflow;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OverflowMenuPresenterFactory implements Factory<OverflowMenuPresenter> {
  private final dagger.MembersInjector<OverflowMenuPresenter> membersInjector;
  private final Provider<ScorekeepingView> eventSinkProvider;
  private final Provider<Game> gameProvider;
  private final Provider<Stream> streamProvider;

  public OverflowMenuPresenterFactory(
      dagger.MembersInjector<OverflowMenuPresenter> membersInjector,
      Provider<ScorekeepingView> eventSinkProvider,
      Provider<Game> gameProvider,
      Provider<Stream> streamProvider) {
    this.membersInjector = membersInjector;
    this.eventSinkProvider = eventSinkProvider;
    this.gameProvider = gameProvider;
    this.streamProvider = streamProvider;
  }

  @Override
  public OverflowMenuPresenter get() {
    // The providers are queried on every call, so each presenter gets whatever values they supply
    // at that moment; get() never reuses an instance.
    OverflowMenuPresenter presenter = new OverflowMenuPresenter(
        eventSinkProvider.get(), gameProvider.get(), streamProvider.get());
    // Member injection runs after construction, so injected members are not available inside the
    // presenter's constructor.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<OverflowMenuPresenter> create(
      dagger.MembersInjector<OverflowMenuPresenter> membersInjector,
      Provider<ScorekeepingView> eventSinkProvider,
      Provider<Game> gameProvider,
      Provider<Stream> streamProvider) {
    return new OverflowMenuPresenterFactory(
        membersInjector, eventSinkProvider, gameProvider, streamProvider);
  }
}
