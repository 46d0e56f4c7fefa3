/*
 * Pairs a player and position with a UIPlayer held as dhPlayer; both are set once in the
 * constructor.
 */
package com.gc.androidbats.scorekeeping.ui.model;

public class NonHittingPlayer {
    public final PlayerAndPosition playerAndPosition;

    public final UIPlayer dhPlayer;

    public NonHittingPlayer(PlayerAndPosition playerAndPosition, UIPlayer dhPlayer) {
        this.playerAndPosition = playerAndPosition;
        this.dhPlayer = dhPlayer;
    }
}
