/*
 * Injects a SkipBatterActivity from three providers: injectMembers sets the base-class UI helper
 * through BaseActivityMembersInjector, then updateAccessor, then repository. Each provider is
 * queried once per injectMembers call, and the constructor and create take them in the same order
 * in which the fields are assigned.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkipBatterActivity_MembersInjector implements MembersInjector<SkipBatterActivity> {
    private final Provider<LoginPresenter> uiProvider;

    private final Provider<ScorekeepingUpdateAccessor> accessorProvider;

    /**
     * Supplies the ScorekeepingView stored in the activity's repository field.
     */
    private final Provider<ScorekeepingView> repositoryProvider;

    public SkipBatterActivity_MembersInjector(Provider<LoginPresenter> uiProvider, Provider<ScorekeepingUpdateAccessor> accessorProvider, Provider<ScorekeepingView> repositoryProvider) {
        this.uiProvider = uiProvider;
        this.accessorProvider = accessorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SkipBatterActivity> create(Provider<LoginPresenter> uiProvider, Provider<ScorekeepingUpdateAccessor> accessorProvider, Provider<ScorekeepingView> repositoryProvider) {
        return new SkipBatterActivity_MembersInjector(uiProvider, accessorProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(SkipBatterActivity instance) {
        // A null target fails with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectUiHelper(instance, uiProvider);
        instance.updateAccessor = accessorProvider.get();
        instance.repository = repositoryProvider.get();
    }
}
