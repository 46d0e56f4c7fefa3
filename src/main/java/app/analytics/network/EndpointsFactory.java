/*
 * Dagger factory that, on each get(), takes the current EnvironmentConfig from its provider and
 * wraps it via NetworkModule.provideEndpoints; checkNotNull turns a null result into an exception
 * with the given message.
 */
package app.analytics.network;

import app.config.EnvironmentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EndpointsFactory implements Factory<EndpointProvider> {
    private final Provider<EnvironmentConfig> appProvider;

    public EndpointsFactory(Provider<EnvironmentConfig> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public EndpointProvider get() {
        return Preconditions.checkNotNull(NetworkModule
                        .provideEndpoints(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<EndpointProvider> create(Provider<EnvironmentConfig> appProvider) {
        return new EndpointsFactory(appProvider);
    }

}
