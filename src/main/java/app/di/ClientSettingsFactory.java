/*
 * A Dagger factory that supplies an AndroidBatsApi. Each get() takes a fresh TeamRequestFactory
 * from the provider and passes it to ClientModule.buildSettings, which applies the session before
 * building the service. A null result is rejected.
 */
package app.di;

import app.network.api.AndroidBatsApi;
import f.d.a.d.e.request.TeamRequestFactory;

public final class ClientSettingsFactory implements dagger.internal.Factory<AndroidBatsApi> {
  private final ClientModule module;

  private final javax.inject.Provider<TeamRequestFactory> provider;

  public ClientSettingsFactory(ClientModule module, javax.inject.Provider<TeamRequestFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AndroidBatsApi get() {
    AndroidBatsApi api = module.buildSettings(provider.get());
    // Throws NullPointerException when buildSettings returns null, because the binding is not
    // marked @Nullable.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static dagger.internal.Factory<AndroidBatsApi> create(ClientModule module,
      javax.inject.Provider<TeamRequestFactory> provider) {
    return new ClientSettingsFactory(module, provider);
  }
}
