/*
 * Receives scoreboard actions: DP/flex swaps, substitutions, and taps on the batter, pitcher,
 * batting team, lineup, batter index or fielding entries.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

public interface ScoreboardListener {
    void swapDpFlex();

    void openSubstitution();

    void onCurrentBatterClick();

    void onPitcherClick();

    void onBattingTeamClick();

    void onFieldingPitcherClick();

    void onLineupClick();

    void onBatterIndexClick();

    void onFieldingClick();
}
