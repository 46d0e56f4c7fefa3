/*
 * Dagger members injector that sets BaseLoginActivity.sessionController from a LoginPresenter
 * provider. create builds it, injectMembers uses the stored provider and injectSessionController
 * takes a provider per call. Each injection calls get(), so the provider's binding decides whether
 * instances are shared.
 */
package com.gc.androidbats.core.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginActivity_MembersInjector implements MembersInjector<BaseLoginActivity> {
    private final Provider<LoginPresenter> provider;

    public BaseLoginActivity_MembersInjector(Provider<LoginPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<BaseLoginActivity> create(Provider<LoginPresenter> provider) {
        return new BaseLoginActivity_MembersInjector(provider);
    }

    public static void injectSessionController(BaseLoginActivity instance, Provider<LoginPresenter> sessionControllerProvider) {
        instance.sessionController = sessionControllerProvider.get();
    }

    @Override
    public void injectMembers(BaseLoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.sessionController = this.provider.get();
    }
}
