/*
 * Dagger members injector that sets LiveGamesActivity.repository from a TeamRepository provider.
 */
package com.gc.androidbats.util.livegames;

import app.game.sync.TeamRepository;

public final class LiveGamesActivityMembersInjector implements dagger.MembersInjector<LiveGamesActivity> {
    private final javax.inject.Provider<TeamRepository> provider;

    public LiveGamesActivityMembersInjector(javax.inject.Provider<TeamRepository> provider) {
        this.provider = provider;
    }

    public static dagger.MembersInjector<LiveGamesActivity> create(javax.inject.Provider<TeamRepository> provider) {
        return new LiveGamesActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(LiveGamesActivity activity) {
        if (activity != null) {
            // Calls provider.get() on every injection, so the provider's scope decides whether
            // activities share one repository. A null activity throws NullPointerException
            // instead.
            activity.repository = this.provider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
