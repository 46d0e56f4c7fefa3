/*
 * Wraps GameStreamModule.provideGameStreamRepository as a Factory of RadioPromoService for the
 * game stream graph.
 */
package com.gc.androidbats.gamestream.di;

import app.network.wiring.ApiService;
import app.promo.RadioPromoService;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the radio promo service from the API service and the proxy cache server, resolved on each
 * get call.
 */
public final class ProvideRepositoryFactory implements Factory<RadioPromoService> {
  private final GameStreamModule module;

  private final Provider<ApiService> sessionProvider;

  /**
   * Asked for its value only inside get, so the cache server is not requested from this provider
   * until a promo service is requested.
   */
  private final Provider<HttpProxyCacheServer> clientProvider;

  public ProvideRepositoryFactory(GameStreamModule module, Provider<ApiService> sessionProvider, Provider<HttpProxyCacheServer> clientProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RadioPromoService get() {
    // The module method constructs a new RadioPromoService on each call, so every get returns a
    // distinct instance; a null result would throw a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideGameStreamRepository(sessionProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RadioPromoService> create(GameStreamModule module, Provider<ApiService> sessionProvider, Provider<HttpProxyCacheServer> clientProvider) {
    return new ProvideRepositoryFactory(module, sessionProvider, clientProvider);
  }
}
