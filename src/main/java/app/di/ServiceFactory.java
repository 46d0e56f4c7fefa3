package app.di;

import app.network.api.ClientAuthApi;
import f.d.a.d.e.request.PlainRequestFactory;

public final class ServiceFactory implements g.c.b<ClientAuthApi> {
  private final ServiceModule module;

  private final i.a.a<PlainRequestFactory> provider;

  public ServiceFactory(ServiceModule module, i.a.a<PlainRequestFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClientAuthApi get() {
    // A new factory is pulled from the provider on every get.
    ClientAuthApi api = module.buildService(provider.get());
    // Null results from the module throw here instead of propagating to consumers.
    g.c.d_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static g.c.b<ClientAuthApi> create(ServiceModule module,
      i.a.a<PlainRequestFactory> provider) {
    return new ServiceFactory(module, provider);
  }
}
