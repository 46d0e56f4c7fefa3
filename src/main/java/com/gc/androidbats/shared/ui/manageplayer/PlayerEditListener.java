/*
 * Feedback to the form: a duplicate-player warning, button enablement and closing.
 */
package com.gc.androidbats.shared.ui.manageplayer;

public interface PlayerEditListener {
    public abstract void showDuplicate(String firstName, String lastName, int number);

    public abstract void setButtonsEnabled(boolean saveEnabled, boolean addAnotherEnabled);

    void close();
}
