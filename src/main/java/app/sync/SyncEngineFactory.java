/*
 * A Dagger factory that builds a new SyncEngine on every get(), taking a value from each provider
 * at that moment rather than when the factory is made. create only wraps the constructor, so both
 * paths behave the same.
 */
package app.sync;

import com.gc.androidbats.repository.datastore.TeamRealmStore;

import app.network.wiring.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncEngineFactory implements Factory<SyncEngine> {
    private final Provider<TeamRealmStore> dataStoreProvider;
    private final Provider<ApiService> networkProvider;

    public SyncEngineFactory(Provider<TeamRealmStore> dataStoreProvider, Provider<ApiService> networkProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.networkProvider = networkProvider;
    }

    public static Factory<SyncEngine> create(Provider<TeamRealmStore> dataStoreProvider, Provider<ApiService> networkProvider) {
        return new SyncEngineFactory(dataStoreProvider, networkProvider);
    }

    @Override
    public SyncEngine get() {
        return new SyncEngine(dataStoreProvider.get(), networkProvider.get());
    }
}
