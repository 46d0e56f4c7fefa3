/*
 * Combining function for Observable.zip in loadPlayers. It pairs each emitted players list with
 * the privacy-restricted flag of the matching team role. PlayersLoadedHandler unpacks the
 * resulting Pair.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import app.holder.UserTeamRole;

import com.gc.androidbats.repository.models.basic.Player;

import kotlin.Pair;

import rx.functions.Func2;

import java.util.List;

final class PlayersAndYouthFlagZipper<T1, T2, R> implements Func2 {
    public static final PlayersAndYouthFlagZipper INSTANCE = new PlayersAndYouthFlagZipper<>();

    public final Pair<List<Player>, Boolean> call(List<Player> players, UserTeamRole team) {
        return new Pair<>(players, team.isPrivacyRestricted());
    }

    @Override
    public Object call(Object players, Object team) {
        // The untyped Func2 entry point casts both arguments and forwards them to the typed call.
        return call((List) players, (UserTeamRole) team);
    }
}
