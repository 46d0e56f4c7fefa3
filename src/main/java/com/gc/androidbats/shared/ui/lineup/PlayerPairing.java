/*
 * Pairs a player and their position with a second UIPlayer. The accessors read ids and the
 * position text from the two parts.
 */
package com.gc.androidbats.shared.ui.lineup;

import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

public class PlayerPairing {
    public PlayerAndPosition playerAndPosition;
    public UIPlayer uiPlayer;

    public PlayerPairing(PlayerAndPosition playerAndPosition, UIPlayer uiPlayer) {
        this.playerAndPosition = playerAndPosition;
        this.uiPlayer = uiPlayer;
    }

    public String getUiPlayerId() {
        // This tolerates a null uiPlayer, but getPlayerId and getPositionString need
        // playerAndPosition to be non-null.
        return this.uiPlayer != null ? this.uiPlayer.id : null;
    }

    public String getPlayerId() {
        return this.playerAndPosition.player.id;
    }

    public String getPositionString() {
        return this.playerAndPosition.positionString();
    }
}
