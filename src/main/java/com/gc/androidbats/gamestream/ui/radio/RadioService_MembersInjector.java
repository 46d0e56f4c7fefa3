/*
 * Fills a radio service's injected fields from three providers, calling get on each provider for
 * each instance injected. create is a static factory that does the same as the constructor.
 */
package com.gc.androidbats.gamestream.ui.radio;

import com.gc.androidbats.gamestream.GameStreamPresenter2;

import app.promo.RadioPromoService;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioService_MembersInjector implements MembersInjector<RadioService> {
    private final Provider<GameStreamPresenter2> sfxProvider;

    private final Provider<RadioPromoService> analyticsProvider;

    private final Provider<HttpProxyCacheServer> configProvider;

    @Override
    public void injectMembers(RadioService instance) {
        // A null instance throws before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider field names do not match what they supply: the first gives the
            // presenter, the second the promo service, and the third the proxy cache server.
            instance.presenter = this.sfxProvider.get();
            instance.radioPromoService = this.analyticsProvider.get();
            instance.proxy = this.configProvider.get();
        }
    }

    public RadioService_MembersInjector(Provider<GameStreamPresenter2> sfxProvider, Provider<RadioPromoService> analyticsProvider, Provider<HttpProxyCacheServer> configProvider) {
        this.sfxProvider = sfxProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<RadioService> create(Provider<GameStreamPresenter2> sfxProvider, Provider<RadioPromoService> analyticsProvider, Provider<HttpProxyCacheServer> configProvider) {
        return new RadioService_MembersInjector(sfxProvider, analyticsProvider, configProvider);
    }
}
