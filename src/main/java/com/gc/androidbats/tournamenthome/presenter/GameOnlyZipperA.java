/*
 * Zip function for the save branch of loadGame. It receives the loaded game and both teams and
 * returns only the game, so the teams only control when zip emits.
 */
package com.gc.androidbats.tournamenthome.presenter;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;

import rx.functions.Func3;

final class GameOnlyZipperA<T1, T2, T3, R> implements Func3 {

    public final Game selectGame(Game game, Team home, Team away) {
        return game;
    }

    public Object call(Object game, Object home, Object away) {
        Game selected = (Game) game;
        selectGame(selected, (Team) home, (Team) away);
        return selected;
    }

    GameOnlyZipperA() {
    }
    public static final GameOnlyZipperA INSTANCE = new GameOnlyZipperA();
}
