/*
 * Read-only source of one player's stat table for the given current game.
 */
package com.gc.androidbats.scorekeeping.model;

import app.holder.StatTableSource;

import rx.Observable;

public interface StatsReadStore {
    Observable<StatTableSource> getPlayerStats(String playerId, String currentGameId);
}
