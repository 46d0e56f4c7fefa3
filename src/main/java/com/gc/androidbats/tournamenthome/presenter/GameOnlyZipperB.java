/*
 * Zip function for the fallback branch of loadGame, shaped like GameOnlyZipperA. The game passes
 * through unchanged, and the two teams only have to arrive before zip emits.
 */
package com.gc.androidbats.tournamenthome.presenter;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;

import rx.functions.Func3;

final class GameOnlyZipperB<T1, T2, T3, R> implements Func3 {

    public final Game selectGame(Game game, Team home, Team away) {
        return game;
    }

    public Object call(Object game, Object home, Object away) {
        Game selected = (Game) game;
        selectGame(selected, (Team) home, (Team) away);
        return selected;
    }

    GameOnlyZipperB() {
    }
    public static final GameOnlyZipperB INSTANCE = new GameOnlyZipperB();
}
