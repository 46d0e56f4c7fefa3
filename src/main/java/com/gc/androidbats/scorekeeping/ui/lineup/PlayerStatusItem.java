/*
 * Pairs a roster player with whether they bat, only field or are benched, as LineupPresenter
 * builds for its roster list.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

public class PlayerStatusItem {

    public UIPlayer player;
    public PlayerStatus status;

    public enum PlayerStatus {
        IN_LINEUP, IN_FIELD, BENCHED
    }

    public PlayerStatusItem(UIPlayer player, PlayerStatus status) {
        this.player = player;
        this.status = status;
    }
}
