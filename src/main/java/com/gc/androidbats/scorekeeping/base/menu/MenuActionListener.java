/*
 * MenuController calls these: the presenter's exitGame leads to showExitDialog, while exitScoring
 * is reached only through MenuController.exitScorekeeping.
 */
package com.gc.androidbats.scorekeeping.base.menu;

/**
 * Screen actions behind the scorekeeping overflow menu; the scorekeeping screen carries them out.
 */
public interface MenuActionListener {

    void showExitDialog();

    void exitScoring();

    void openFinalizeGame();

    void showSwapSidesDialog();

    void openManualOverrides();

    void openFanMessages();

    void openSettings();

    void openHelpWithDetails(String details);
}
