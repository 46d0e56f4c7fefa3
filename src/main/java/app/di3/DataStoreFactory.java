/*
 * Supplies a TeamDataSource: get() takes a String from its provider and passes it to
 * AppModule.createDataStore, which builds a RealmDataStore keyed by it.
 */
package app.di3;

import com.gc.androidbats.repository.datastore.TeamDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStoreFactory implements Factory<TeamDataSource> {
    private final AppModule module;
    private final Provider<String> stringProvider;

    public DataStoreFactory(AppModule module, Provider<String> stringProvider) {
        this.module = module;
        this.stringProvider = stringProvider;
    }

    @Override
    public TeamDataSource get() {
        // Whatever String the provider yields becomes the data store's user id, and each call
        // builds a new RealmDataStore.
        return Preconditions.checkNotNull(
                module.createDataStore(stringProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TeamDataSource> create(AppModule module, Provider<String> stringProvider) {
        return new DataStoreFactory(module, stringProvider);
    }
}
