/*
 * Success callback for loadPlayers. For each zipped Pair it takes the players list and the
 * privacy-restricted flag, then hands both to the view's showPlayers. It also passes the role from
 * the StartPlayerFlow action that started the load.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest.Role;
import com.gc.androidbats.repository.models.basic.Player;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import java.util.List;

final class PlayersLoadedHandler<T> implements Action1 {
    final TeamHomeView view;
    final Role role;

    PlayersLoadedHandler(TeamHomeView view, Role role) {
        this.view = view;
        this.role = role;
    }

    public final void call(Pair<? extends List<Player>, Boolean> pair) {
        List<Player> players = pair.getFirst();
        // Unboxing throws NullPointerException if the flag is null.
        boolean privacyRestricted = pair.getSecond().booleanValue();
        TeamHomeView target = view;
        // Throws before showPlayers is reached if the players list is null.
        Intrinsics.checkExpressionValueIsNotNull(players, "players");
        target.showPlayers(players, privacyRestricted, role);
    }

    @Override
    public void call(Object pair) {
        call((Pair) pair);
    }
}
