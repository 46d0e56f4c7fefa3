/*
 * Dagger factory that makes a new LeagueRequestFactory on every get(). It takes one value from
 * each of the four providers, constructs the factory, and then runs the members injector on it.
 * create() is a static shorthand for the constructor. Each get() asks the providers again, so any
 * sharing of builders comes from the providers' scope.
 */
package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LeagueRequestFactoryFactory implements dagger.internal.Factory<LeagueRequestFactory> {
  /**
   * Applied after construction, to fields and methods the constructor does not set.
   */
  private final dagger.MembersInjector<LeagueRequestFactory> memberInjector;
  private final javax.inject.Provider<Retrofit.Builder> requestBuilderProvider;
  private final javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider;
  private final javax.inject.Provider<EndpointProvider> sessionProvider;
  /**
   * Supplies the logging interceptor that the factory adds as a network interceptor.
   */
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider;

  public LeagueRequestFactoryFactory(dagger.MembersInjector<LeagueRequestFactory> memberInjector, javax.inject.Provider<Retrofit.Builder> requestBuilderProvider, javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider, javax.inject.Provider<EndpointProvider> sessionProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider) {  
    this.memberInjector = memberInjector;
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.sessionProvider = sessionProvider;
    this.converterProvider = converterProvider;
  }

  public static dagger.internal.Factory<LeagueRequestFactory> create(dagger.MembersInjector<LeagueRequestFactory> memberInjector, javax.inject.Provider<Retrofit.Builder> requestBuilderProvider, javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider, javax.inject.Provider<EndpointProvider> sessionProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider) {    
    return new LeagueRequestFactoryFactory(memberInjector, requestBuilderProvider, clientBuilderProvider, sessionProvider, converterProvider);
  }

  @Override
  public LeagueRequestFactory get() {    
    // The arguments follow the constructor's order: request builder, client builder, endpoint
    // provider, logging interceptor.
    LeagueRequestFactory instance = new LeagueRequestFactory(requestBuilderProvider.get(), clientBuilderProvider.get(), sessionProvider.get(), converterProvider.get());
    // Member injection runs only after the constructor returns, so constructor code cannot rely on
    // injected members.
    dagger.internal.MembersInjectors.injectMembers(memberInjector, instance);
    return instance;
  }

}
