package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import java.util.Collection;

import o.g_2;

/**
 * Handles updates to players.
 */
public interface PlayerWriteStore {

  /**
   * Write results arrive asynchronously through the returned g_2.
   */
  g_2<Void> savePlayer(UIPlayer player);

  g_2<Void> savePlayers(Collection<UIPlayer> players);

  /**
   * Deletion only sets a mark that markPlayerNotDeleted can undo.
   */
  g_2<Void> markPlayerDeleted(String id);

  g_2<Void> markPlayerNotDeleted(String id);

}
