/*
 * Implemented by OverflowMenuPresenter, which MenuController passes to the popup as the handler
 * for its rows.
 */
package com.gc.androidbats.scorekeeping.overflow;

/**
 * Actions of the scorekeeping overflow menu rows.
 */
public interface OverflowMenuListener {

  void exitGame();

  void gameOver();

  void endHalf();

  void swapSides();

  void showManualOverrides();

  void showMessageFans();

  void openSettings();

  void showHelpAndFeedback();
}
