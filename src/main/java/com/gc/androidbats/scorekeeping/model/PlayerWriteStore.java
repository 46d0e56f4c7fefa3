package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import java.util.Collection;

import rx.Observable;

/**
 * Handles updates to players.
 */
public interface PlayerWriteStore {

  /**
   * Write results arrive asynchronously through the returned Observable.
   */
  Observable<Void> savePlayer(UIPlayer player);

  Observable<Void> savePlayers(Collection<UIPlayer> players);

  /**
   * Deletion only sets a mark that markPlayerNotDeleted can undo.
   */
  Observable<Void> markPlayerDeleted(String id);

  Observable<Void> markPlayerNotDeleted(String id);

}
