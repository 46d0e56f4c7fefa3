/*
 * Supplies the teardown Scope. get() pulls a TeamDataSource from its provider and passes it to
 * AppModule.provideTearDown, which returns a lambda that tears that data store down when run.
 */
package app.di3;

import app.lifecycle.Scope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.gc.androidbats.repository.datastore.TeamDataSource;

public final class TearDownFactory implements Factory<Scope<AppModule>> {
    private final AppModule module;

    private final Provider<TeamDataSource> dataStoreProvider;

    public TearDownFactory(AppModule module, Provider<TeamDataSource> dataStoreProvider) {
        this.module = module;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public Scope<AppModule> get() {
        // Getting the Scope does no teardown; the data store is fetched now, but tearDown runs
        // only when the returned Scope is invoked.
        return Preconditions.checkNotNull(
                module.provideTearDown(dataStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scope<AppModule>> create(AppModule module, Provider<TeamDataSource> dataStoreProvider) {
        return new TearDownFactory(module, dataStoreProvider);
    }
}
