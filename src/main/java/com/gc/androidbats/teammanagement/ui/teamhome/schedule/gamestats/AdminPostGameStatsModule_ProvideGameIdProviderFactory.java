/*
 * Supplies the Scope from viewingGameIdProvider, whose action removes the viewing game id from
 * LoggingContext and undoes the module constructor's put. get() asks the module again on each call
 * and throws if it returns null.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import app.lifecycle.Scope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminPostGameStatsModule_ProvideGameIdProviderFactory implements Factory<Scope<AdminPostGameStatsModule>> {
  private final AdminPostGameStatsModule module;

  public AdminPostGameStatsModule_ProvideGameIdProviderFactory(AdminPostGameStatsModule module) {
    this.module = module;
  }

  @Override
  public Scope<AdminPostGameStatsModule> get() {
    return Preconditions.checkNotNull(module.viewingGameIdProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scope<AdminPostGameStatsModule>> create(AdminPostGameStatsModule module) {
    return new AdminPostGameStatsModule_ProvideGameIdProviderFactory(module);
  }
}
