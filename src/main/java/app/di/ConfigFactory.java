/*
 * A Dagger factory that supplies a MiscApi. Each get() takes a fresh AuthenticatedRequestFactory
 * and passes it to ConfigModule.buildSession, which sets the module's token on it before creating
 * the score service.
 */
package app.di;

import app.network.api.MiscApi;
import f.d.a.d.e.request.AuthenticatedRequestFactory;

public final class ConfigFactory implements dagger.internal.Factory<MiscApi> {
  private final ConfigModule module;

  private final javax.inject.Provider<AuthenticatedRequestFactory> sessionProvider;

  public ConfigFactory(ConfigModule module,
      javax.inject.Provider<AuthenticatedRequestFactory> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MiscApi get() {
    MiscApi api = module.buildSession(sessionProvider.get());
    // A null service fails here with NullPointerException instead of being injected.
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static dagger.internal.Factory<MiscApi> create(ConfigModule module,
      javax.inject.Provider<AuthenticatedRequestFactory> sessionProvider) {
    return new ConfigFactory(module, sessionProvider);
  }
}
