/*
 * Contract that the presenter drives: team-name hints, a loading state, the visibility of the five
 * decision inputs, and the callback once the game is finalized.
 */
package com.gc.androidbats.scorekeeping.ui.finalizegame;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import java.util.List;

import rx.Observable;
import rx.Single;

public interface FinalizeGameView extends MvpView {

    void setAwayTeamName(String name);

    void setHomeTeamName(String name);

    void setLoading(boolean loading);

    /**
     * Each options method receives the player list for one dropdown and returns a stream of the
     * players the user selects there.
     */
    Observable<UIPlayer> winningPitcherOptions(Single<List<UIPlayer>> players);

    Observable<UIPlayer> losingPitcherOptions(Single<List<UIPlayer>> players);

    Observable<UIPlayer> savePitcherOptions(Single<List<UIPlayer>> players);

    Observable<UIPlayer> homeBlownSavePitcherOptions(Single<List<UIPlayer>> players);

    Observable<UIPlayer> awayBlownSavePitcherOptions(Single<List<UIPlayer>> players);

    void setHomeBlownSaveVisible(boolean visible);

    void setLosingPitcherVisible(boolean visible);

    void setSavePitcherVisible(boolean visible);

    void setWinningPitcherVisible(boolean visible);

    void setAwayBlownSaveVisible(boolean visible);

    /**
     * Receives the game's current inning after the decisions have been saved.
     */
    void onFinalized(int innings);
}
