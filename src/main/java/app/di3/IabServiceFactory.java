/*
 * Supplies a BillingService: get() pulls a Context and a TeamDataSource from its two providers and
 * passes them to AppModule.createIabService, which wraps them in a PlayBillingService.
 * Preconditions.checkNotNull rejects a null result.
 */
package app.di3;

import android.content.Context;

import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.util.iabservice.BillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IabServiceFactory implements Factory<BillingService> {
    private final AppModule module;

    private final Provider<Context> contextProvider;
    private final Provider<TeamDataSource> dataStoreProvider;

    public IabServiceFactory(AppModule module, Provider<Context> contextProvider, Provider<TeamDataSource> dataStoreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public BillingService get() {
        // Java evaluates arguments left to right, so the Context is fetched before the data store.
        // If the context provider throws, the data store provider is never called and no billing
        // service is built.
        return Preconditions.checkNotNull(
                module.createIabService(contextProvider.get(), dataStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BillingService> create(AppModule module, Provider<Context> contextProvider, Provider<TeamDataSource> dataStoreProvider) {
        return new IabServiceFactory(module, contextProvider, dataStoreProvider);
    }
}
