/*
 * Actions the overflow presenter asks the screen to perform; showHelpInfo receives the presenter's
 * id text.
 */
package com.gc.androidbats.scorekeeping.overflow;

import com.gc.androidbats.core.ui.MvpView;

public interface OverflowMenuView extends MvpView {

  void exitGame();

  void gameOver();

  void swapSides();

  void showManualOverrides();

  void showMessageFans();

  void openSettings();

  void showHelpInfo(String info);
}
