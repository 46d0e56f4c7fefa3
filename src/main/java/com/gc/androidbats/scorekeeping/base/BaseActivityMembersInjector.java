package com.gc.androidbats.scorekeeping.base;

import com.gc.androidbats.core.ui.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector. It assigns uiHelper directly, which is why that field is package-private.
 */
public final class BaseActivityMembersInjector implements MembersInjector<ScorekeepingBaseActivity> {

    public static void injectUiHelper(ScorekeepingBaseActivity instance,
            Provider<LoginPresenter> uiHelperProvider) {
        instance.uiHelper = uiHelperProvider.get();
    }

}
