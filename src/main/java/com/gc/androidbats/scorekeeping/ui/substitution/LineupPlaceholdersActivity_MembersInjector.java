/*
 * Injects a LineupPlaceholdersActivity from three providers that the constructor captures.
 * injectMembers sets the base-class UI helper through BaseActivityMembersInjector, then
 * placeholderService and updateAccessor, and calls each provider once per injection.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineupPlaceholdersActivity_MembersInjector implements MembersInjector<LineupPlaceholdersActivity> {
    private final Provider<LoginPresenter> uiProvider;

    /**
     * Supplies the ScorekeepingView that ends up in the activity's placeholderService field.
     */
    private final Provider<ScorekeepingView> repositoryProvider;

    private final Provider<ScorekeepingUpdateAccessor> accessorProvider;

    /**
     * Argument order here is uiProvider, repositoryProvider, accessorProvider, unlike
     * AddToLineupActivity_MembersInjector, which puts the accessor second; keep callers in this
     * order.
     */
    public LineupPlaceholdersActivity_MembersInjector(Provider<LoginPresenter> uiProvider, Provider<ScorekeepingView> repositoryProvider, Provider<ScorekeepingUpdateAccessor> accessorProvider) {
        this.uiProvider = uiProvider;
        this.repositoryProvider = repositoryProvider;
        this.accessorProvider = accessorProvider;
    }

    public static MembersInjector<LineupPlaceholdersActivity> create(Provider<LoginPresenter> uiProvider, Provider<ScorekeepingView> repositoryProvider, Provider<ScorekeepingUpdateAccessor> accessorProvider) {
        return new LineupPlaceholdersActivity_MembersInjector(uiProvider, repositoryProvider, accessorProvider);
    }

    @Override
    public void injectMembers(LineupPlaceholdersActivity instance) {
        // A null target throws NullPointerException with a fixed message, and no provider is
        // queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectUiHelper(instance, uiProvider);
        instance.placeholderService = repositoryProvider.get();
        instance.updateAccessor = accessorProvider.get();
    }
}
