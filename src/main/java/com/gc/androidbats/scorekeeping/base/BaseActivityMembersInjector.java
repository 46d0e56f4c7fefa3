/*
 * Dagger members injector that fills the activity's uiHelper field from a LoginPresenter provider.
 */
package com.gc.androidbats.scorekeeping.base;

import com.gc.androidbats.core.ui.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<ScorekeepingBaseActivity> {

    private final Provider<LoginPresenter> uiHelperProvider;

    public BaseActivityMembersInjector(Provider<LoginPresenter> uiHelperProvider) {
        this.uiHelperProvider = uiHelperProvider;
    }

    @Override
    public void injectMembers(ScorekeepingBaseActivity instance) {
        injectUiHelper(instance, uiHelperProvider);
    }

    /**
     * Static so generated code can inject without an injector instance; the provider's get() is
     * called once for each injection.
     */
    public static void injectUiHelper(ScorekeepingBaseActivity instance,
            Provider<LoginPresenter> uiHelperProvider) {
        instance.uiHelper = uiHelperProvider.get();
    }

}
