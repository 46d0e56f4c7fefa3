/*
 * Sits between OverflowMenuPresenter, which sees it as its view, and the screen's
 * MenuActionListener. attach links both sides and detach unlinks them. Each view callback forwards
 * to a differently named screen action and is dropped while no listener is set.
 */
package com.gc.androidbats.scorekeeping.base.menu;

import com.gc.androidbats.scorekeeping.overflow.OverflowMenuListener;
import com.gc.androidbats.scorekeeping.overflow.OverflowMenuPresenter;
import com.gc.androidbats.scorekeeping.overflow.OverflowMenuView;

/**
 * Connects the overflow menu presenter to the screen while it is attached: each menu view call is
 * handed to the screen's matching action.
 */
public class MenuController implements OverflowMenuView {

    private final OverflowMenuPresenter presenter;
    /**
     * Null before attach and after detach. Every callback checks it, so presenter calls made while
     * detached do nothing.
     */
    private MenuActionListener listener;

    public MenuController(OverflowMenuPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The listener is set before attachView, so any call the presenter makes during attachment
     * already reaches the screen.
     */
    public void attach(MenuActionListener listener) {
        this.listener = listener;
        presenter.attachView(this);
    }

    /**
     * The presenter is detached before the listener is cleared, and the null checks cover any call
     * made between the two steps.
     */
    public void detach() {
        presenter.detachView();
        listener = null;
    }

    /**
     * The presenter itself is the listener the popup rows call, so menu taps reach the screen only
     * through this controller's view callbacks.
     */
    public OverflowMenuListener getMenuListener() {
        return presenter;
    }

    /**
     * Not part of OverflowMenuView. The screen calls it directly to leave without the exit dialog.
     */
    public void exitScorekeeping() {
        if (listener != null) {
            listener.exitScoring();
        }
    }

    @Override
    public void exitGame() {
        // An exit from the menu asks for confirmation instead of leaving at once.
        if (listener != null) {
            listener.showExitDialog();
        }
    }

    @Override
    public void gameOver() {
        if (listener != null) {
            listener.openFinalizeGame();
        }
    }

    @Override
    public void swapSides() {
        if (listener != null) {
            listener.showSwapSidesDialog();
        }
    }

    @Override
    public void showManualOverrides() {
        if (listener != null) {
            listener.openManualOverrides();
        }
    }

    @Override
    public void showMessageFans() {
        if (listener != null) {
            listener.openFanMessages();
        }
    }

    @Override
    public void openSettings() {
        if (listener != null) {
            listener.openSettings();
        }
    }

    @Override
    public void showHelpInfo(String info) {
        // The help text is passed through unchanged.
        if (listener != null) {
            listener.openHelpWithDetails(info);
        }
    }
}
