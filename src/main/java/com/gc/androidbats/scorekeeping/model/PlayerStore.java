package com.gc.androidbats.scorekeeping.model;

/**
 * Combines read and write access to the players of a game.
 */
public interface PlayerStore extends PlayerReadStore, PlayerWriteStore {
}
