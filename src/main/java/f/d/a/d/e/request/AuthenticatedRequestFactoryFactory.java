package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;

import k.z;

import n.u;

/**
 * Builds a new AuthenticatedRequestFactory on every get call, drawing each dependency freshly from
 * its provider, then runs member injection on it.
 */
public final class AuthenticatedRequestFactoryFactory implements g.c.b<AuthenticatedRequestFactory> {
  private final g.b<AuthenticatedRequestFactory> memberInjector;
  private final i.a.a<u.b> requestBuilderProvider;
  private final i.a.a<z.a> clientBuilderProvider;
  private final i.a.a<EndpointProvider> sessionProvider;
  private final i.a.a<k.j0.a> converterProvider;
  private final i.a.a<ClientHeaderInterceptor> interceptorProvider;

  public AuthenticatedRequestFactoryFactory(g.b<AuthenticatedRequestFactory> memberInjector, i.a.a<u.b> requestBuilderProvider, i.a.a<z.a> clientBuilderProvider, i.a.a<EndpointProvider> sessionProvider, i.a.a<k.j0.a> converterProvider, i.a.a<ClientHeaderInterceptor> interceptorProvider) {  
    this.memberInjector = memberInjector;
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.sessionProvider = sessionProvider;
    this.converterProvider = converterProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static g.c.b<AuthenticatedRequestFactory> create(g.b<AuthenticatedRequestFactory> memberInjector, i.a.a<u.b> requestBuilderProvider, i.a.a<z.a> clientBuilderProvider, i.a.a<EndpointProvider> sessionProvider, i.a.a<k.j0.a> converterProvider, i.a.a<ClientHeaderInterceptor> interceptorProvider) {    
    return new AuthenticatedRequestFactoryFactory(memberInjector, requestBuilderProvider, clientBuilderProvider, sessionProvider, converterProvider, interceptorProvider);
  }

  /**
   * Each call yields a separate instance, so a token set on one factory is not seen by another.
   */
  @Override
  public AuthenticatedRequestFactory get() {    
    AuthenticatedRequestFactory instance = new AuthenticatedRequestFactory(requestBuilderProvider.get(), clientBuilderProvider.get(), sessionProvider.get(), converterProvider.get(), interceptorProvider.get());
    // Member injection runs only after construction, so fields it sets are not available inside
    // the constructor.
    g.c.c_2.a(memberInjector, instance);
    return instance;
  }

}
