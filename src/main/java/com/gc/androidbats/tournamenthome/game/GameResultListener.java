/*
 * Ways a game screen finishes: cancel it, return a full Game2, or return only an id.
 */
package com.gc.androidbats.tournamenthome.game;

public interface GameResultListener {
    void cancel();

    void returnGame(Game2 game2);

    void returnGameId(String gameId);
}
