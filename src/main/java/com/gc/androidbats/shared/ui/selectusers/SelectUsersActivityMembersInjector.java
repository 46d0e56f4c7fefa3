/*
 * Fills the userSourceFactory field of a SelectUsersActivity from the Provider given at
 * construction. create is a static factory that builds the same injector. Each injectMembers call
 * asks the provider again, so whether activities share one factory depends on the provider.
 */
package com.gc.androidbats.shared.ui.selectusers;

import com.gc.androidbats.shared.ui.selectusers.sources.UserSourceFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectUsersActivityMembersInjector implements MembersInjector<SelectUsersActivity> {
    private final Provider<UserSourceFactory> viewModelProvider;

    public SelectUsersActivityMembersInjector(Provider<UserSourceFactory> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<SelectUsersActivity> create(Provider<UserSourceFactory> viewModelProvider) {
        return new SelectUsersActivityMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(SelectUsersActivity instance) {
        // A null activity fails fast with NullPointerException before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userSourceFactory = this.viewModelProvider.get();
        }
    }
}
