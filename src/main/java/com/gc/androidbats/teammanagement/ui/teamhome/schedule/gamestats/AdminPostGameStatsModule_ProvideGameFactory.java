/*
 * Supplies the module's game to injection. get() throws if the module holds null, because the
 * binding is not nullable.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import app.holder.GameWithTeams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminPostGameStatsModule_ProvideGameFactory implements Factory<GameWithTeams> {
  private final AdminPostGameStatsModule module;

  public AdminPostGameStatsModule_ProvideGameFactory(AdminPostGameStatsModule module) {
    this.module = module;
  }

  @Override
  public GameWithTeams get() {
    return Preconditions.checkNotNull(module.getGame(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameWithTeams> create(AdminPostGameStatsModule module) {
    return new AdminPostGameStatsModule_ProvideGameFactory(module);
  }
}
