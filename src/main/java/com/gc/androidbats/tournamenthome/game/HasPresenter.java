/*
 * Exposes a GamePresenter; TournamentGameActivity implements it by returning its stored presenter.
 */
package com.gc.androidbats.tournamenthome.game;

public interface HasPresenter {
     GamePresenter getPresenter();
}
