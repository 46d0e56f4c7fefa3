/*
 * Supplies a TeamService to the injection graph. Each get() pulls an AndroidBatsApi from its
 * provider and passes it to AppModule.createApiService. If that returns null,
 * Preconditions.checkNotNull throws with the given message.
 */
package app.di3;

import com.gc.androidbats.core.network.services.TeamService;

import app.network.api.AndroidBatsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<TeamService> {
    private final AppModule module;
    private final Provider<AndroidBatsApi> sourceProvider;

    public ApiServiceFactory(AppModule module, Provider<AndroidBatsApi> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public TeamService get() {
        // Nothing is cached, and createApiService constructs a new TeamService, so every call
        // returns a fresh instance.
        return Preconditions.checkNotNull(
                module.createApiService(sourceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TeamService> create(AppModule module, Provider<AndroidBatsApi> sourceProvider) {
        return new ApiServiceFactory(module, sourceProvider);
    }
}
