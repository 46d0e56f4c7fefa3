/*
 * RealmDataStore variant whose realm lives only in memory, named from realmName, and is never
 * compacted.
 */
package com.gc.androidbats.repository.datastore;

import io.realm.RealmConfiguration;

import rx.Observable;

public class InMemoryDatastore extends RealmDataStore {
    private final String realmName;

    public InMemoryDatastore(String startingId, String realmName) {
        super(startingId);
        this.realmName = realmName;
    }

    @Override
    protected boolean shouldCompact() {
        return false;
    }

    @Override
    protected RealmConfiguration createRealmConfiguration() {
        final RealmConfiguration.Builder builder =
                new RealmConfiguration.Builder();
        // Distinct realmName values give separate in-memory realms, while two instances with the
        // same name map to the same realm name.
        builder.name("inMemoryRealm-" + realmName + ".realm");
        builder.inMemory();

        return builder.build();
    }

    /**
     * Runs realm.deleteAll() inside an async transaction and emits Void, despite the method's name.
     */
    public Observable<Void> currentRealmFileName() {
        return runTransactionAsync(realm -> {
            // Clears every object of every class in this realm. The emitted Void carries no data.
            realm.deleteAll();
        });
    }
}
