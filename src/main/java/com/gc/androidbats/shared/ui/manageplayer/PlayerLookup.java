/*
 * Loads a player from the team repository, applies a caller's change and saves the player, all as
 * one Observable; lookupPlayer is the public entry point.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import com.gc.androidbats.repository.models.basic.Player;

import app.game.sync.TeamRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.functions.Func1;

public final class PlayerLookup {
    // loads the player, hands it to the action and saves it afterwards
    private static final Observable<Void> findPlayerThen(final TeamRepository repository, String playerId, final Function1<? super Player, Unit> action) {
        return repository.getPlayer(playerId).flatMap(new Func1<Player, Observable<Void>>() {
            @Override
            public final Observable<Void> call(Player player) {
                // Runs on each player that getPlayer emits, before that same object is passed to
                // savePlayer.
                action.invoke(player);
                return repository.savePlayer(player);
            }
        });
    }

    public static final Observable<Void> lookupPlayer(TeamRepository repository, String playerId, Function1<? super Player, Unit> action) {
        return findPlayerThen(repository, playerId, action);
    }
}
