/*
 * Contract the presenter drives. attach reads getEvents, and showPlayers receives the players,
 * privacy flag and role. notifyUpdated follows a successful save, setYouthPlayersVisible comes
 * from checkYouthPlayers, and hideProgress comes from setRefreshing(false).
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest.Role;
import com.gc.androidbats.repository.models.basic.Player;

import rx.Observable;

import java.util.List;

public interface TeamHomeView {
    Observable<TeamHomeAction> getEvents();

    void showPlayers(List<? extends Player> players, boolean privacyRestricted, Role role);

    void notifyUpdated();

    void setYouthPlayersVisible(boolean visible);

    void hideProgress();

    void dismiss();
}
