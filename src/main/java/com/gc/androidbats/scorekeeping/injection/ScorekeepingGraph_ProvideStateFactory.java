/*
 * A Dagger factory that provides the ScorekeepingView by passing the session component to
 * ScorekeepingGraph.toView, and rejects a null result.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScorekeepingGraph_ProvideStateFactory implements Factory<ScorekeepingView> {
  private final ScorekeepingGraph module;

  // The component is read from the provider on every get and is not cached here.
  private final Provider<ScorekeepingComponent> sessionProvider;

  public ScorekeepingGraph_ProvideStateFactory(
      ScorekeepingGraph module, Provider<ScorekeepingComponent> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ScorekeepingView get() {
    // A null from toView throws a NullPointerException carrying this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.toView(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static entry point used by the component to build this factory.
  public static Factory<ScorekeepingView> create(
      ScorekeepingGraph module, Provider<ScorekeepingComponent> sessionProvider) {
    return new ScorekeepingGraph_ProvideStateFactory(module, sessionProvider);
  }
}
