/*
 * Dagger factory bound to one NetworkModule; each get() yields a new Retrofit.Builder preloaded
 * with the Gson converter, the enum-string converter and the Rx call adapter, after a null check.
 */
package app.analytics.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final NetworkModule module;

    public RetrofitBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        return Preconditions.checkNotNull(module.newRetrofitBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit.Builder> create(NetworkModule module) {
        return new RetrofitBuilderFactory(module);
    }

}
