/*
 * Supplies the Scope that ends a scorekeeping session, built by ScorekeepingGraph.createTearDown
 * from a session, a ScorekeepingPresenter and a ScorekeepingUpdateFactory. get() reads all three
 * providers before the Scope exists, so the returned lambda holds those particular instances.
 * Nothing is torn down until that Scope is run.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateFactory;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingPresenter;

import app.lifecycle.Scope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TearDownProvider implements Factory<Scope<ScorekeepingGraph>> {
  private final ScorekeepingGraph graph;

  private final Provider<ScorekeepingComponent> sessionProvider;

  private final Provider<ScorekeepingPresenter> cleanupProvider;

  private final Provider<ScorekeepingUpdateFactory> factoryProvider;

  public TearDownProvider(
      ScorekeepingGraph graph,
      Provider<ScorekeepingComponent> sessionProvider,
      Provider<ScorekeepingPresenter> cleanupProvider,
      Provider<ScorekeepingUpdateFactory> factoryProvider) {  
    this.graph = graph;
    this.sessionProvider = sessionProvider;
    this.cleanupProvider = cleanupProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Scope<ScorekeepingGraph> get() {  
    // When run, the Scope tears down the session, stops the presenter, tears down the update
    // factory and then clears the stream id from LoggingContext, in that order; a null Scope fails
    // with a NullPointerException.
    return Preconditions.checkNotNull(
        graph.createTearDown(
            sessionProvider.get(), cleanupProvider.get(), factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scope<ScorekeepingGraph>> create(
      ScorekeepingGraph graph,
      Provider<ScorekeepingComponent> sessionProvider,
      Provider<ScorekeepingPresenter> cleanupProvider,
      Provider<ScorekeepingUpdateFactory> factoryProvider) {  
    return new TearDownProvider(graph, sessionProvider, cleanupProvider, factoryProvider);
  }
}
