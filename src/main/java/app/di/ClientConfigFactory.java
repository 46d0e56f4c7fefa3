package app.di;

import app.network.api.PushStreamApi;
import f.d.a.d.e.request.LeagueRequestFactory;

public final class ClientConfigFactory implements g.c.b<PushStreamApi> {
  private final ClientModule module;

  private final i.a.a<LeagueRequestFactory> provider;

  public ClientConfigFactory(ClientModule module, i.a.a<LeagueRequestFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PushStreamApi get() {
    // The league service is built with no session data attached.
    PushStreamApi api = module.buildConfig(provider.get());
    // Throws if the module returns null, keeping the binding non-null.
    g.c.d_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static g.c.b<PushStreamApi> create(ClientModule module,
      i.a.a<LeagueRequestFactory> provider) {
    return new ClientConfigFactory(module, provider);
  }
}
