package com.gc.androidbats.repository.datastore;

import g.MembersInjector;
import g.c.Factory;
import g.c.MembersInjectors;

import i.a.Provider;

public final class TeamRealmStoreFactory implements Factory<TeamRealmStore> {
  private final MembersInjector<TeamRealmStore> membersInjector;
  private final Provider<String> realmName;

  public TeamRealmStoreFactory(MembersInjector<TeamRealmStore> membersInjector, Provider<String> realmName) {
    this.membersInjector = membersInjector;
    this.realmName = realmName;
  }

  /**
   * Builds a new store on every call from the provided realm name, then injects its members.
   */
  @Override
  public TeamRealmStore get() {
    TeamRealmStore store = new TeamRealmStore(realmName.get());
    MembersInjectors.a(membersInjector, store);
    return store;
  }

  /**
   * Static entry point used by the dependency-injection setup.
   */
  public static Factory<TeamRealmStore> createFactory(MembersInjector<TeamRealmStore> membersInjector, Provider<String> realmName) {
    return new TeamRealmStoreFactory(membersInjector, realmName);
  }
}
