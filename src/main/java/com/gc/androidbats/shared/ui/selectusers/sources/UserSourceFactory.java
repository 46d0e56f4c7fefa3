/*
 * Builds the two kinds of user source: a contacts search bound to the stored context, and a team
 * source that pairs the stored repository with a team id. Each call returns a new instance.
 */
package com.gc.androidbats.shared.ui.selectusers.sources;

import android.content.Context;

import com.gc.androidbats.shared.ui.selectusers.SelectUsersDataSource;

import app.game.sync.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

public final class UserSourceFactory {
    private final Context context;

    private final TeamRepository repository;

    public final SelectUsersDataSource createContactsSource() {
        return new ContactsUserSource(this.context);
    }

    /**
     * A null teamID throws here before any source is built.
     */
    public final SelectUsersDataSource createTeamSource(String teamID) {
        Intrinsics.checkParameterIsNotNull(teamID, "teamID");
        return new SelectUsersComponent(this.repository, teamID);
    }

    public UserSourceFactory(Context context, TeamRepository repository) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.context = context;
        this.repository = repository;
    }
}
