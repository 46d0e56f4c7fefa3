/*
 * A Dagger factory that supplies a ClientAuthApi. Each get() takes a fresh PlainRequestFactory
 * from the provider and passes it to ServiceModule.buildService, which needs no other state.
 */
package app.di;

import app.network.api.ClientAuthApi;
import f.d.a.d.e.request.PlainRequestFactory;

public final class ServiceFactory implements dagger.internal.Factory<ClientAuthApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<PlainRequestFactory> provider;

  public ServiceFactory(ServiceModule module, javax.inject.Provider<PlainRequestFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClientAuthApi get() {
    ClientAuthApi api = module.buildService(provider.get());
    // Throws NullPointerException if buildService returned null, because the binding is not marked
    // @Nullable.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static dagger.internal.Factory<ClientAuthApi> create(ServiceModule module,
      javax.inject.Provider<PlainRequestFactory> provider) {
    return new ServiceFactory(module, provider);
  }
}
