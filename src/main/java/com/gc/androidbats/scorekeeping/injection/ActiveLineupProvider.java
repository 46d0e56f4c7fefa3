/*
 * Supplies a LineupPresenter for the active lineup through ScorekeepingGraph.createActiveLineup,
 * which passes true as the presenter's third argument. Each get() asks both injected providers
 * again, for the view and for the update accessor, and the graph builds a new presenter from them
 * on every call.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveLineupProvider implements Factory<LineupPresenter> {
  private final ScorekeepingGraph graph;

  private final Provider<ScorekeepingView> viewProvider;

  private final Provider<ScorekeepingUpdateAccessor> accessorProvider;

  public ActiveLineupProvider(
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
        graph.createActiveLineup(viewProvider.get(), accessorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LineupPresenter> create(
      ScorekeepingGraph graph,
      Provider<ScorekeepingView> viewProvider,
      Provider<ScorekeepingUpdateAccessor> accessorProvider) {  
    return new ActiveLineupProvider(graph, viewProvider, accessorProvider);
  }
}
