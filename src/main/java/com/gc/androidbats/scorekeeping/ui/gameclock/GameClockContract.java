package com.gc.androidbats.scorekeeping.ui.gameclock;

/**
 * {@see GameClockPresenter} contains most of the actual logic for the game clock. This includes
 * elapsed time counting, keypad, reset, etc.
 */
public interface GameClockContract {

}
