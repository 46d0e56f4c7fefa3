/*
 * Injects a SubstitutionActivity: first the base-class UI helper through
 * BaseActivityMembersInjector from the LoginPresenter provider, then presenter from a provider
 * typed to the concrete SubstitutionPresenterImpl class rather than an interface.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubstitutionActivity_MembersInjector implements MembersInjector<SubstitutionActivity> {
    private final Provider<LoginPresenter> uiProvider;

    private final Provider<SubstitutionPresenterImpl> presenterProvider;

    public SubstitutionActivity_MembersInjector(Provider<LoginPresenter> uiProvider, Provider<SubstitutionPresenterImpl> presenterProvider) {
        this.uiProvider = uiProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SubstitutionActivity> create(Provider<LoginPresenter> uiProvider, Provider<SubstitutionPresenterImpl> presenterProvider) {
        return new SubstitutionActivity_MembersInjector(uiProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SubstitutionActivity instance) {
        // A null target throws NullPointerException before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectUiHelper(instance, uiProvider);
        instance.presenter = presenterProvider.get();
    }
}
