package com.gc.androidbats.teammanagement.ui.teamcreate;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import java.util.List;

/**
 * View contract for the roster selection screen: the finish button and select-all, plus the loaded
 * players and the submitted selection.
 */
public interface TeamPlayersView extends MvpView
{
    void setFinishEnabled(boolean enabled);
    void selectAllPlayers(boolean selected);

    void submitSelectedPlayers(List<? extends UIPlayer> players);
    void showPlayers(List<? extends UIPlayer> players);
}
