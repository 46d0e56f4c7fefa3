/*
 * Operations a presenter uses to update the team name, stats, player count, settings and admin
 * controls.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

import com.gc.androidbats.core.ui.MvpView;

public interface TeamHomeScreen extends MvpView {
    void showStats();

    void showPlayerCount(int count);

    void showTeamName(String name);

    void openSettings();

    void showAdminActions();

    void hideAdminActions();
}
