package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory that makes a new TeamRequestFactory on every get(). It takes one value from each
 * of the six providers, passes them to the constructor, and then runs the members injector on the
 * result. create() is a static shorthand for the constructor. The AuthHashInterceptor from
 * teamInterceptorProvider is attached to the client builder inside the constructor, so it is
 * already on the builder before injection runs. Each get() asks the providers again, so any
 * sharing of builders or interceptors comes from the providers' scope.
 */
public final class TeamRequestFactoryFactory implements dagger.internal.Factory<TeamRequestFactory> {
  /**
   * Applied after construction, so anything it sets is not there while the constructor adds the
   * auth hash interceptor.
   */
  private final dagger.MembersInjector<TeamRequestFactory> memberInjector;
  private final javax.inject.Provider<Retrofit.Builder> requestBuilderProvider;
  private final javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider;
  private final javax.inject.Provider<EndpointProvider> sessionProvider;
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider;
  /**
   * Supplies the ClientHeaderInterceptor that the factory adds at build time.
   */
  private final javax.inject.Provider<ClientHeaderInterceptor> interceptorProvider;
  /**
   * Supplies the AuthHashInterceptor that the constructor adds to the client builder straight
   * away.
   */
  private final javax.inject.Provider<AuthHashInterceptor> teamInterceptorProvider;

  public TeamRequestFactoryFactory(dagger.MembersInjector<TeamRequestFactory> memberInjector, javax.inject.Provider<Retrofit.Builder> requestBuilderProvider, javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider, javax.inject.Provider<EndpointProvider> sessionProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider, javax.inject.Provider<ClientHeaderInterceptor> interceptorProvider, javax.inject.Provider<AuthHashInterceptor> teamInterceptorProvider) {  
    this.memberInjector = memberInjector;
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.sessionProvider = sessionProvider;
    this.converterProvider = converterProvider;
    this.interceptorProvider = interceptorProvider;
    this.teamInterceptorProvider = teamInterceptorProvider;
  }

  public static dagger.internal.Factory<TeamRequestFactory> create(dagger.MembersInjector<TeamRequestFactory> memberInjector, javax.inject.Provider<Retrofit.Builder> requestBuilderProvider, javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider, javax.inject.Provider<EndpointProvider> sessionProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider, javax.inject.Provider<ClientHeaderInterceptor> interceptorProvider, javax.inject.Provider<AuthHashInterceptor> teamInterceptorProvider) {    
    return new TeamRequestFactoryFactory(memberInjector, requestBuilderProvider, clientBuilderProvider, sessionProvider, converterProvider, interceptorProvider, teamInterceptorProvider);
  }

  @Override
  public TeamRequestFactory get() {    
    // The arguments must follow the constructor's order: request builder, client builder, endpoint
    // provider, logging interceptor, client header interceptor, auth hash interceptor.
    TeamRequestFactory instance = new TeamRequestFactory(requestBuilderProvider.get(), clientBuilderProvider.get(), sessionProvider.get(), converterProvider.get(), interceptorProvider.get(), teamInterceptorProvider.get());
    // Member injection runs only after the constructor returns, so constructor code cannot rely on
    // injected members.
    dagger.internal.MembersInjectors.injectMembers(memberInjector, instance);
    return instance;
  }

}
