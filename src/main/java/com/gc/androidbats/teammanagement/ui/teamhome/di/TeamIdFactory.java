/*
 * Exposes the module's team id as an injectable String. get() returns TeamHomeModule.getTeamId and
 * turns a null id into a NullPointerException with the given message.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamIdFactory implements Factory<String> {
  private final TeamHomeModule module;

  public TeamIdFactory(TeamHomeModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.getTeamId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(TeamHomeModule module) {
    return new TeamIdFactory(module);
  }
}
