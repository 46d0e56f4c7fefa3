/*
 * Stateless Dagger factory shared as a single INSTANCE; each get() builds a fresh
 * ClientHeaderInterceptor through NetworkModule.provideErrorHandler and rejects a null result with
 * checkNotNull.
 */
package app.analytics.network;

import f.d.a.d.e.interceptor.ClientHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorHandlerFactory implements Factory<ClientHeaderInterceptor> {
    private static final ErrorHandlerFactory INSTANCE = new ErrorHandlerFactory();

    @Override
    public ClientHeaderInterceptor get() {
        return Preconditions.checkNotNull(
                NetworkModule.provideErrorHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClientHeaderInterceptor> create() {
        return INSTANCE;
    }

}
