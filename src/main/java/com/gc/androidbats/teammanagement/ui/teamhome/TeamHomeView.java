/*
 * Callbacks that team home presenters use to launch the game stream, stop the refresh spinner and
 * report a network failure.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

import com.gc.androidbats.core.ui.MvpView;

import app.holder.GameWithTeams;

public interface TeamHomeView extends MvpView {

    void startGameStream(GameWithTeams game, boolean opened);

    void setRefreshing(boolean refreshing);

    void showNoNetworkError();
}
