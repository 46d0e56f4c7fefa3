/*
 * Pairs the home and away lineups; swapSides returns a new pair with the two exchanged and leaves
 * this one unchanged.
 */
package com.gc.androidbats.scorekeeping.ui.model;

public class GameLineups {
    public final ParcelableLineup homeLineup;
    public final ParcelableLineup awayLineup;

    public GameLineups(
            ParcelableLineup homeLineup,
            ParcelableLineup awayLineup) {
        this.homeLineup = homeLineup;
        this.awayLineup = awayLineup;
    }

    public GameLineups swapSides() {
        return new GameLineups(awayLineup, homeLineup);
    }
}
