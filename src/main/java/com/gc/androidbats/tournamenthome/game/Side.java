package com.gc.androidbats.tournamenthome.game;

/**
 * To differentiate between home and away team selection.
 */
public enum Side {
    /**
     * This selects the home or away team slot in team actions and view setters.
     */
    HOME,
    AWAY
}
