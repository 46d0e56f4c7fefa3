package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;

import k.z;

import n.u;

/**
 * Builds a new TeamRequestFactory on every get call, passing both the client header and auth hash
 * interceptors, then runs member injection.
 */
public final class TeamRequestFactoryFactory implements g.c.b<TeamRequestFactory> {
  private final g.b<TeamRequestFactory> memberInjector;
  private final i.a.a<u.b> requestBuilderProvider;
  private final i.a.a<z.a> clientBuilderProvider;
  private final i.a.a<EndpointProvider> sessionProvider;
  private final i.a.a<k.j0.a> converterProvider;
  private final i.a.a<ClientHeaderInterceptor> interceptorProvider;
  private final i.a.a<AuthHashInterceptor> teamInterceptorProvider;

  public TeamRequestFactoryFactory(g.b<TeamRequestFactory> memberInjector, i.a.a<u.b> requestBuilderProvider, i.a.a<z.a> clientBuilderProvider, i.a.a<EndpointProvider> sessionProvider, i.a.a<k.j0.a> converterProvider, i.a.a<ClientHeaderInterceptor> interceptorProvider, i.a.a<AuthHashInterceptor> teamInterceptorProvider) {  
    this.memberInjector = memberInjector;
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.sessionProvider = sessionProvider;
    this.converterProvider = converterProvider;
    this.interceptorProvider = interceptorProvider;
    this.teamInterceptorProvider = teamInterceptorProvider;
  }

  public static g.c.b<TeamRequestFactory> create(g.b<TeamRequestFactory> memberInjector, i.a.a<u.b> requestBuilderProvider, i.a.a<z.a> clientBuilderProvider, i.a.a<EndpointProvider> sessionProvider, i.a.a<k.j0.a> converterProvider, i.a.a<ClientHeaderInterceptor> interceptorProvider, i.a.a<AuthHashInterceptor> teamInterceptorProvider) {    
    return new TeamRequestFactoryFactory(memberInjector, requestBuilderProvider, clientBuilderProvider, sessionProvider, converterProvider, interceptorProvider, teamInterceptorProvider);
  }

  /**
   * The team must still be set through withTeam on the returned instance before any service is
   * created.
   */
  @Override
  public TeamRequestFactory get() {    
    TeamRequestFactory instance = new TeamRequestFactory(requestBuilderProvider.get(), clientBuilderProvider.get(), sessionProvider.get(), converterProvider.get(), interceptorProvider.get(), teamInterceptorProvider.get());
    // Runs after construction, so injected fields are not visible to the constructor.
    g.c.c_2.a(memberInjector, instance);
    return instance;
  }

}
