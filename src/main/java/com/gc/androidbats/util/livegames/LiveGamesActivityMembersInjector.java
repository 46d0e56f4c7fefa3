package com.gc.androidbats.util.livegames;

import app.game.sync.TeamRepository;

/**
 * Sets the repository field on the activity from the provider each time a member injection runs.
 */
public final class LiveGamesActivityMembersInjector implements g.b<LiveGamesActivity> {
    private final i.a.a<TeamRepository> provider;

    public LiveGamesActivityMembersInjector(i.a.a<TeamRepository> provider) {
        this.provider = provider;
    }

    public static g.b<LiveGamesActivity> create(i.a.a<TeamRepository> provider) {
        return new LiveGamesActivityMembersInjector(provider);
    }

    @Override
    public void a(LiveGamesActivity activity) {
        // A null activity is rejected with an explicit message rather than a bare dereference.
        if (activity != null) {
            activity.repository = this.provider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
