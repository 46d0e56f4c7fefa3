/*
 * Supplies a LineupPresenter for the inactive lineup through
 * ScorekeepingGraph.createInactiveLineup, which passes false as the presenter's third argument,
 * the only difference from the active-lineup factory. Each get() asks both injected providers
 * again and the graph builds a new presenter from their results.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InactiveLineupProvider implements Factory<LineupPresenter> {
  private final ScorekeepingGraph graph;

  private final Provider<ScorekeepingView> viewProvider;

  private final Provider<ScorekeepingUpdateAccessor> accessorProvider;

  public InactiveLineupProvider(
      ScorekeepingGraph graph,
      Provider<ScorekeepingView> viewProvider,
      Provider<ScorekeepingUpdateAccessor> accessorProvider) {  
    this.graph = graph;
    this.viewProvider = viewProvider;
    this.accessorProvider = accessorProvider;
  }

  @Override
  public LineupPresenter get() {  
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the graph
    // ever returns null.
    return Preconditions.checkNotNull(
        graph.createInactiveLineup(viewProvider.get(), accessorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LineupPresenter> create(
      ScorekeepingGraph graph,
      Provider<ScorekeepingView> viewProvider,
      Provider<ScorekeepingUpdateAccessor> accessorProvider) {  
    return new InactiveLineupProvider(graph, viewProvider, accessorProvider);
  }
}
