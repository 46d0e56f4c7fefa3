/*
 * Callbacks the clock presenter uses to drive its UI: open the dialog, set the clock and resume
 * text, and show or hide the reset, pause, keypad and paused controls.
 */
package com.gc.androidbats.scorekeeping.ui.gameclock;

import com.gc.androidbats.core.ui.MvpView;

public interface GameClockDisplay extends MvpView {

    /**
     * Show the clock dialog.
     */
    void showDialog();

    void setResetVisibility(int visibility);

    void setResumeText(int stringResourceId);

    void setDialerVisibility(int visibility);

    void setPauseVisibility(int visibility);

    void setPausedLayoutVisibility(int visibility);

    void setClockText(String text);
}
