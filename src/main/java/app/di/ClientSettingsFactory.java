package app.di;

import app.network.api.AndroidBatsApi;
import f.d.a.d.e.request.TeamRequestFactory;

public final class ClientSettingsFactory implements g.c.b<AndroidBatsApi> {
  private final ClientModule module;

  private final i.a.a<TeamRequestFactory> provider;

  public ClientSettingsFactory(ClientModule module, i.a.a<TeamRequestFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AndroidBatsApi get() {
    // A new factory from the provider is bound to the module's session on every call.
    AndroidBatsApi api = module.buildSettings(provider.get());
    // Throws if the module returns null, keeping the binding non-null.
    g.c.d_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static g.c.b<AndroidBatsApi> create(ClientModule module,
      i.a.a<TeamRequestFactory> provider) {
    return new ClientSettingsFactory(module, provider);
  }
}
