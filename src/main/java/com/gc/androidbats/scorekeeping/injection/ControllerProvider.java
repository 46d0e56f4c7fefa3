/*
 * Supplies the ScorekeepingView by passing the session from sessionProvider to
 * ScorekeepingGraph.toView, which returns that same session object, so the view and the session
 * are one instance. Each get() asks sessionProvider once. A null result fails with a
 * NullPointerException carrying the message below.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerProvider implements Factory<ScorekeepingView> {
  private final ScorekeepingGraph graph;

  private final Provider<ScorekeepingComponent> sessionProvider;

  public ControllerProvider(
      ScorekeepingGraph graph,
      Provider<ScorekeepingComponent> sessionProvider) {  
    this.graph = graph;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ScorekeepingView get() {  
    return Preconditions.checkNotNull(
        graph.toView(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScorekeepingView> create(
      ScorekeepingGraph graph,
      Provider<ScorekeepingComponent> sessionProvider) {  
    return new ControllerProvider(graph, sessionProvider);
  }
}
