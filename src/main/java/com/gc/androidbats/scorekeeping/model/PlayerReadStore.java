/*
 * The read side of player storage: player maps for a team or for all teams, active players,
 * rosters, lookups by id, an Observable of change signals, and tearDown.
 */
package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface PlayerReadStore {

  Map<String, UIPlayer> getPlayerMap(String teamId);

  Map<String, UIPlayer> getPlayerMap();

  Map<String, UIPlayer> getActivePlayerMap(String teamId);

  Observable<Boolean> monitorPlayerChanges();

  UIPlayer getPlayer(String playerId);

  List<UIPlayer> getRoster(String teamId);

  List<UIPlayer> getPlayersById(List<String> ids);

  void tearDown();
}
