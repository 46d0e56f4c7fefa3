/*
 * Dagger factory that builds a new TeamRealmStore on each get call, using the realm file name from
 * the injected provider. It then runs the members injector on the store, so its injected fields
 * are filled before the store is returned.
 */
package com.gc.androidbats.repository.datastore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamRealmStoreFactory implements Factory<TeamRealmStore> {
  private final MembersInjector<TeamRealmStore> membersInjector;
  private final Provider<String> realmName;

  public TeamRealmStoreFactory(MembersInjector<TeamRealmStore> membersInjector, Provider<String> realmName) {
    this.membersInjector = membersInjector;
    this.realmName = realmName;
  }

  @Override
  public TeamRealmStore get() {
    TeamRealmStore store = new TeamRealmStore(realmName.get());
    MembersInjectors.injectMembers(membersInjector, store);
    return store;
  }

  public static Factory<TeamRealmStore> createFactory(MembersInjector<TeamRealmStore> membersInjector, Provider<String> realmName) {
    return new TeamRealmStoreFactory(membersInjector, realmName);
  }
}
