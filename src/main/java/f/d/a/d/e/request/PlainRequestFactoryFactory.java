package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;

import k.z;

import n.u;

/**
 * Builds a new PlainRequestFactory on every get call, with dependencies drawn fresh from the
 * providers, then applies member injection.
 */
public final class PlainRequestFactoryFactory implements g.c.b<PlainRequestFactory> {
  private final g.b<PlainRequestFactory> memberInjector;
  private final i.a.a<u.b> requestBuilderProvider;
  private final i.a.a<z.a> clientBuilderProvider;
  private final i.a.a<EndpointProvider> sessionProvider;
  private final i.a.a<k.j0.a> converterProvider;

  public PlainRequestFactoryFactory(g.b<PlainRequestFactory> memberInjector, i.a.a<u.b> requestBuilderProvider, i.a.a<z.a> clientBuilderProvider, i.a.a<EndpointProvider> sessionProvider, i.a.a<k.j0.a> converterProvider) {  
    this.memberInjector = memberInjector;
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.sessionProvider = sessionProvider;
    this.converterProvider = converterProvider;
  }

  public static g.c.b<PlainRequestFactory> create(g.b<PlainRequestFactory> memberInjector, i.a.a<u.b> requestBuilderProvider, i.a.a<z.a> clientBuilderProvider, i.a.a<EndpointProvider> sessionProvider, i.a.a<k.j0.a> converterProvider) {    
    return new PlainRequestFactoryFactory(memberInjector, requestBuilderProvider, clientBuilderProvider, sessionProvider, converterProvider);
  }

  /**
   * Constructs first, then injects members, so injected fields stay unset while the constructor
   * runs.
   */
  @Override
  public PlainRequestFactory get() {    
    PlainRequestFactory instance = new PlainRequestFactory(requestBuilderProvider.get(), clientBuilderProvider.get(), sessionProvider.get(), converterProvider.get());
    g.c.c_2.a(memberInjector, instance);
    return instance;
  }

}
