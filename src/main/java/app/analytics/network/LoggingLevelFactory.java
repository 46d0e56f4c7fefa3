/*
 * Stateless Dagger factory shared as one INSTANCE; each get() returns a new HttpLoggingInterceptor
 * from NetworkModule, set to level NONE, after a checkNotNull guard.
 */
package app.analytics.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingLevelFactory implements Factory<HttpLoggingInterceptor> {
    private static final LoggingLevelFactory INSTANCE = new LoggingLevelFactory();

    @Override
    public HttpLoggingInterceptor get() {
        return Preconditions.checkNotNull(
                NetworkModule.provideHttpLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create() {
        return INSTANCE;
    }
}
