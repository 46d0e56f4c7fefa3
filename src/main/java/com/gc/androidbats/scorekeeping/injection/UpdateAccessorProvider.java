/*
 * Supplies a ScorekeepingUpdateAccessor by passing the update factory to
 * ScorekeepingGraph.createUpdateAccessor. The accessor's lambda blocks on factory.updates() and
 * returns its first emission each time it is called, not once at get().
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateAccessorProvider implements Factory<ScorekeepingUpdateAccessor> {
  private final ScorekeepingGraph graph;

  private final Provider<ScorekeepingUpdateFactory> factoryProvider;

  public UpdateAccessorProvider(
      ScorekeepingGraph graph,
      Provider<ScorekeepingUpdateFactory> factoryProvider) {  
    this.graph = graph;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ScorekeepingUpdateAccessor get() {  
    // factoryProvider is read once per get() and the accessor keeps that factory; a null accessor
    // fails with a NullPointerException.
    return Preconditions.checkNotNull(
        graph.createUpdateAccessor(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScorekeepingUpdateAccessor> create(
      ScorekeepingGraph graph,
      Provider<ScorekeepingUpdateFactory> factoryProvider) {  
    return new UpdateAccessorProvider(graph, factoryProvider);
  }
}
