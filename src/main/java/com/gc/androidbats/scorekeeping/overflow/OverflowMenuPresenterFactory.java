package com.gc.androidbats.scorekeeping.overflow;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import g.c.b;
import g.c.c_2;

import i.a.a;

public final class OverflowMenuPresenterFactory implements b<OverflowMenuPresenter> {
  private final g.b<OverflowMenuPresenter> membersInjector;
  private final a<ScorekeepingView> eventSinkProvider;
  private final a<Game> gameProvider;
  private final a<Stream> streamProvider;

  public OverflowMenuPresenterFactory(
      g.b<OverflowMenuPresenter> membersInjector,
      a<ScorekeepingView> eventSinkProvider,
      a<Game> gameProvider,
      a<Stream> streamProvider) {
    this.membersInjector = membersInjector;
    this.eventSinkProvider = eventSinkProvider;
    this.gameProvider = gameProvider;
    this.streamProvider = streamProvider;
  }

  /**
   * Each call builds a new presenter from fresh provider values; members are injected after
   * construction, so injected fields are unset inside the constructor.
   */
  @Override
  public OverflowMenuPresenter get() {
    OverflowMenuPresenter presenter = new OverflowMenuPresenter(
        eventSinkProvider.get(), gameProvider.get(), streamProvider.get());
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static b<OverflowMenuPresenter> create(
      g.b<OverflowMenuPresenter> membersInjector,
      a<ScorekeepingView> eventSinkProvider,
      a<Game> gameProvider,
      a<Stream> streamProvider) {
    return new OverflowMenuPresenterFactory(
        membersInjector, eventSinkProvider, gameProvider, streamProvider);
  }
}
