/*
 * Produces a StringProvider on each get() by fetching a Context from its provider. It passes the
 * Context to TeamHomeModule.createStrings, which wraps it in a new ContextStringProvider on every
 * call.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProviderFactory implements Factory<StringProvider> {
  private final TeamHomeModule module;

  private final Provider<Context> contextProvider;

  public StringProviderFactory(
      TeamHomeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProvider get() {
    // Turns a null result from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.createStrings(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringProvider> create(
      TeamHomeModule module,
      Provider<Context> contextProvider) {
    return new StringProviderFactory(module, contextProvider);
  }
}
