/*
 * Dagger factory that makes a new AuthenticatedRequestFactory on every get(). It takes one value
 * from each of the five providers, passes them to the constructor, and then runs the members
 * injector on the new instance. The static create() only wraps the constructor. Because each get()
 * asks the providers again, whether two instances share a Retrofit or OkHttp builder depends on
 * how those providers are scoped.
 */
package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthenticatedRequestFactoryFactory implements dagger.internal.Factory<AuthenticatedRequestFactory> {
  /**
   * Applied after construction, so fields and methods it injects are not set while the constructor
   * runs.
   */
  private final dagger.MembersInjector<AuthenticatedRequestFactory> memberInjector;
  private final javax.inject.Provider<Retrofit.Builder> requestBuilderProvider;
  private final javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider;
  private final javax.inject.Provider<EndpointProvider> sessionProvider;
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider;
  /**
   * Supplies the ClientHeaderInterceptor that becomes the factory's authInterceptor.
   */
  private final javax.inject.Provider<ClientHeaderInterceptor> interceptorProvider;

  public AuthenticatedRequestFactoryFactory(dagger.MembersInjector<AuthenticatedRequestFactory> memberInjector, javax.inject.Provider<Retrofit.Builder> requestBuilderProvider, javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider, javax.inject.Provider<EndpointProvider> sessionProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider, javax.inject.Provider<ClientHeaderInterceptor> interceptorProvider) {  
    this.memberInjector = memberInjector;
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.sessionProvider = sessionProvider;
    this.converterProvider = converterProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static dagger.internal.Factory<AuthenticatedRequestFactory> create(dagger.MembersInjector<AuthenticatedRequestFactory> memberInjector, javax.inject.Provider<Retrofit.Builder> requestBuilderProvider, javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider, javax.inject.Provider<EndpointProvider> sessionProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider, javax.inject.Provider<ClientHeaderInterceptor> interceptorProvider) {    
    return new AuthenticatedRequestFactoryFactory(memberInjector, requestBuilderProvider, clientBuilderProvider, sessionProvider, converterProvider, interceptorProvider);
  }

  @Override
  public AuthenticatedRequestFactory get() {    
    // The arguments must follow the constructor's order: request builder, client builder, endpoint
    // provider, logging interceptor, client header interceptor.
    AuthenticatedRequestFactory instance = new AuthenticatedRequestFactory(requestBuilderProvider.get(), clientBuilderProvider.get(), sessionProvider.get(), converterProvider.get(), interceptorProvider.get());
    // Member injection runs only after the constructor returns, so constructor code cannot rely on
    // injected members.
    dagger.internal.MembersInjectors.injectMembers(memberInjector, instance);
    return instance;
  }

}
