/*
 * Dagger factory bound to one NetworkModule; each get() returns a fresh OkHttpClient.Builder
 * carrying that module's interceptor instances, its timeouts and a new dispatcher capped at ten
 * requests, so one caller's changes to the builder leave other builders untouched.
 */
package app.analytics.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final NetworkModule module;

    public OkHttpBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        return Preconditions.checkNotNull(
                module.newOkHttpBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient.Builder> create(NetworkModule module) {
        return new OkHttpBuilderFactory(module);
    }
}
