/*
 * Dagger members injector for TeamCreateActivity. It runs the session base class's injection with
 * the login presenter provider, then sets the activity's presenter field to a
 * TeamCreateStackMachine from its provider. A null instance is rejected with a
 * NullPointerException.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamCreateActivityMembersInjector implements MembersInjector<TeamCreateActivity> {
    private final Provider<LoginPresenter> loginPresenterProvider;
    private final Provider<TeamCreateStackMachine> stackMachineProvider;

    @Override
    public void injectMembers(TeamCreateActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are injected first, then this class's own field.
            SessionPresenter_MembersInjector.injectMembers(instance, (Provider) this.loginPresenterProvider);
            instance.presenter = (TeamCreateStackMachine) this.stackMachineProvider.get();
        }
    }

    public static MembersInjector<TeamCreateActivity> create(Provider<LoginPresenter> loginPresenterProvider, Provider<TeamCreateStackMachine> stackMachineProvider) {
        // Static factory equivalent to the constructor, returned as a raw MembersInjector.
        return (MembersInjector) (new TeamCreateActivityMembersInjector(loginPresenterProvider, stackMachineProvider));
    }

    public TeamCreateActivityMembersInjector(Provider<LoginPresenter> loginPresenterProvider, Provider<TeamCreateStackMachine> stackMachineProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
        this.stackMachineProvider = stackMachineProvider;
    }
}
