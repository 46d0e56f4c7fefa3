/*
 * Maps a player list to roster rows for the team-create flow, used as an Rx map step. Only players
 * whose status is ACTIVE become rows. Each row gets a fresh process identity, the team id given at
 * construction, the player's names, number, hands and id, and fixed defaults: extra hitter, flex
 * state NEITHER and false.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.game.sync.ProcessIdentity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class PlayerMapper<T, R> implements Func1 {
    final String teamId;

    public final ArrayList<UIPlayer> call(List<Player> list) {
        ArrayList<UIPlayer> players = new ArrayList<>();
        for (Player player : list) {
            Intrinsics.checkNotNullExpressionValue(player, "player");
            // Inactive players are dropped, so an empty or all-inactive input yields an empty
            // list.
            if (player.getStatus() == Player.Status.ACTIVE) {
                players.add(new UIPlayer(ProcessIdentity.getIdentity(), teamId, player.getJerseyNumber(), player.getFirstName(), player.getLastName(), player.getStatus(), Position.EXTRA_HITTER, DpFlexState.NEITHER, false, player.getBatHand(), player.getThrowHand(), player.getId()));
            }
        }

        return players;
    }

    /**
     * Raw Func1 bridge; a value that is not a List fails the cast.
     */
    @Override
    public Object call(Object value) {
        return call((List) value);
    }

    PlayerMapper(String teamId) {
        this.teamId = teamId;
    }
}
