package app.di;

import app.network.api.MiscApi;
import f.d.a.d.e.request.AuthenticatedRequestFactory;

public final class ConfigFactory implements g.c.b<MiscApi> {
  private final ConfigModule module;

  private final i.a.a<AuthenticatedRequestFactory> sessionProvider;

  public ConfigFactory(ConfigModule module,
      i.a.a<AuthenticatedRequestFactory> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MiscApi get() {
    // Each call takes a fresh factory from the provider and builds a new api instance.
    MiscApi api = module.buildSession(sessionProvider.get());
    // A null api fails here with an exception rather than being handed to dependents.
    g.c.d_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static g.c.b<MiscApi> create(ConfigModule module,
      i.a.a<AuthenticatedRequestFactory> sessionProvider) {
    return new ConfigFactory(module, sessionProvider);
  }
}
