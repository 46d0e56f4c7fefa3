package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

/**
 * Declares no methods.
 */
public interface ScoreboardListener {
}
