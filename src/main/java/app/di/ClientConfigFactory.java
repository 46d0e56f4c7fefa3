/*
 * A Dagger factory that supplies a PushStreamApi. Each get() takes a fresh LeagueRequestFactory
 * from the provider, passes it to ClientModule.buildConfig, and rejects a null result before
 * returning. create() only wraps the constructor.
 */
package app.di;

import app.network.api.PushStreamApi;
import f.d.a.d.e.request.LeagueRequestFactory;

public final class ClientConfigFactory implements dagger.internal.Factory<PushStreamApi> {
  private final ClientModule module;

  private final javax.inject.Provider<LeagueRequestFactory> provider;

  public ClientConfigFactory(ClientModule module, javax.inject.Provider<LeagueRequestFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PushStreamApi get() {
    PushStreamApi api = module.buildConfig(provider.get());
    // A null from buildConfig throws NullPointerException here, because the binding is not marked
    // @Nullable.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static dagger.internal.Factory<PushStreamApi> create(ClientModule module,
      javax.inject.Provider<LeagueRequestFactory> provider) {
    return new ClientConfigFactory(module, provider);
  }
}
