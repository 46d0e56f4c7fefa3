/*
 * Presenter that is given a GameView through dispatch and is Releasable.
 */
package com.gc.androidbats.tournamenthome.game;

import app.util.Releasable;

public interface GamePresenter extends Releasable {
    void dispatch(GameView gameView);

    /**
     * Default release that delegates to Releasable.Subscriptions.unsubscribe for the given
     * presenter.
     */
    final class DefaultImpls {
        public static void release(GamePresenter $receiver) {
            Releasable.Subscriptions.unsubscribe($receiver);
        }
    }
}
