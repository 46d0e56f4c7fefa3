package com.gc.androidbats.core.ui;

import g.b;

import i.a.a;

/**
 * Sets sessionController from the provider; a null target is rejected.
 */
public final class BaseLoginActivity_MembersInjector implements b<BaseLoginActivity> {
    private final a<LoginPresenter> provider;

    public BaseLoginActivity_MembersInjector(a<LoginPresenter> provider) {
        this.provider = provider;
    }

    public static b<BaseLoginActivity> create(a<LoginPresenter> provider) {
        return new BaseLoginActivity_MembersInjector(provider);
    }

    public static void injectSessionController(BaseLoginActivity instance, a<LoginPresenter> sessionControllerProvider) {
        instance.sessionController = sessionControllerProvider.get();
    }

    @Override
    public void a(BaseLoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.sessionController = this.provider.get();
    }
}
