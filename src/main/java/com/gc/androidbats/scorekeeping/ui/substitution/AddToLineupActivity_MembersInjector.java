/*
 * Fills the injectable fields of an AddToLineupActivity from three providers that the constructor
 * stores. injectMembers first passes the LoginPresenter provider to
 * BaseActivityMembersInjector.injectUiHelper for the base-class field, then sets updateAccessor
 * and eventSender from the other two providers. Each value is fetched from its provider at
 * injection time, not when the injector is built.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToLineupActivity_MembersInjector implements MembersInjector<AddToLineupActivity> {
    private final Provider<LoginPresenter> uiProvider;

    private final Provider<ScorekeepingUpdateAccessor> accessorProvider;

    private final Provider<ScorekeepingView> stateProvider;

    public AddToLineupActivity_MembersInjector(Provider<LoginPresenter> uiProvider, Provider<ScorekeepingUpdateAccessor> accessorProvider, Provider<ScorekeepingView> stateProvider) {
        this.uiProvider = uiProvider;
        this.accessorProvider = accessorProvider;
        this.stateProvider = stateProvider;
    }

    public static MembersInjector<AddToLineupActivity> create(Provider<LoginPresenter> uiProvider, Provider<ScorekeepingUpdateAccessor> accessorProvider, Provider<ScorekeepingView> stateProvider) {
        return new AddToLineupActivity_MembersInjector(uiProvider, accessorProvider, stateProvider);
    }

    @Override
    public void injectMembers(AddToLineupActivity instance) {
        // A null target fails with NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectUiHelper(instance, uiProvider);
        instance.updateAccessor = accessorProvider.get();
        // eventSender receives the ScorekeepingView from stateProvider; the field and provider
        // names differ, so match them by type when rewiring.
        instance.eventSender = stateProvider.get();
    }
}
