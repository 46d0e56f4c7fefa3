/*
 * Supplies the ApiService binding by pulling a TeamRepositoryImpl from its provider and returning
 * it typed as ApiService. The resource passes through AppModule.bindClient before being returned.
 */
package app.di3;

import app.network.wiring.ApiService;
import app.network.wiring.TeamRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory<ApiService> {
    private final AppModule module;
    private final Provider<TeamRepositoryImpl> sourceProvider;

    public ClientFactory(AppModule module, Provider<TeamRepositoryImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ApiService get() {
        TeamRepositoryImpl resource = sourceProvider.get();
        // bindClient returns its argument unchanged, so returning resource gives the same object
        // that bindClient would have returned.
        module.bindClient(resource);
        return Preconditions.checkNotNull(resource,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(AppModule module, Provider<TeamRepositoryImpl> sourceProvider) {
        return new ClientFactory(module, sourceProvider);
    }
}
