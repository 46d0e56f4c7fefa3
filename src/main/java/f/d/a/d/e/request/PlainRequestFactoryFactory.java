/*
 * Dagger factory that makes a new PlainRequestFactory on every get(). It takes one value from each
 * of the four providers, constructs the factory, and then runs the members injector on it.
 * create() is a static shorthand for the constructor. Each get() asks the providers again, so any
 * sharing of builders comes from the providers' scope.
 */
package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PlainRequestFactoryFactory implements dagger.internal.Factory<PlainRequestFactory> {
  /**
   * Applied after construction, to fields and methods the constructor does not set.
   */
  private final dagger.MembersInjector<PlainRequestFactory> memberInjector;
  private final javax.inject.Provider<Retrofit.Builder> requestBuilderProvider;
  private final javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider;
  private final javax.inject.Provider<EndpointProvider> sessionProvider;
  /**
   * Supplies the logging interceptor that the factory adds as a network interceptor.
   */
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider;

  public PlainRequestFactoryFactory(dagger.MembersInjector<PlainRequestFactory> memberInjector, javax.inject.Provider<Retrofit.Builder> requestBuilderProvider, javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider, javax.inject.Provider<EndpointProvider> sessionProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider) {  
    this.memberInjector = memberInjector;
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.sessionProvider = sessionProvider;
    this.converterProvider = converterProvider;
  }

  public static dagger.internal.Factory<PlainRequestFactory> create(dagger.MembersInjector<PlainRequestFactory> memberInjector, javax.inject.Provider<Retrofit.Builder> requestBuilderProvider, javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider, javax.inject.Provider<EndpointProvider> sessionProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider) {    
    return new PlainRequestFactoryFactory(memberInjector, requestBuilderProvider, clientBuilderProvider, sessionProvider, converterProvider);
  }

  @Override
  public PlainRequestFactory get() {    
    // The arguments follow the constructor's order: request builder, client builder, endpoint
    // provider, logging interceptor.
    PlainRequestFactory instance = new PlainRequestFactory(requestBuilderProvider.get(), clientBuilderProvider.get(), sessionProvider.get(), converterProvider.get());
    // Member injection runs only after the constructor returns, so constructor code cannot rely on
    // injected members.
    dagger.internal.MembersInjectors.injectMembers(memberInjector, instance);
    return instance;
  }

}
