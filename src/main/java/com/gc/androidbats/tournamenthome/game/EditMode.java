package com.gc.androidbats.tournamenthome.game;

/**
 * @see GamePresenter
 */
public enum EditMode {
    /**
     * These modes are handed to the view through GameView.setEditMode.
     */
    ADD,
    EDIT,
    LIMITED_EDIT
}
