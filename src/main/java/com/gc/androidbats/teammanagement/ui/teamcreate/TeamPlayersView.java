package com.gc.androidbats.teammanagement.ui.teamcreate;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import java.util.List;

/**
 * View contract for the team players screen: loading and empty states plus the full and selected
 * player lists.
 */
public interface TeamPlayersView extends MvpView
{
    void setLoadingVisible(boolean visible);
    void setEmptyVisible(boolean visible);

    void showPlayers(List<? extends UIPlayer> players);
    void showSelectedPlayers(List<? extends UIPlayer> players);
}
