/*
 * Actions the feed screen asks of its presenter, on top of Refreshable. FeedPresenter implements
 * them, going through the team repository for refreshFeed, loadPlayers, joinTeam and
 * reloadTeamData.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.teammanagement.ui.teamhome.Refreshable;

/**
 * Feed presenter API: refresh plus the feed's team actions.
 */
public interface FeedPresenterContract extends Refreshable {
    void shareTeam();

    void showTeamRecord();

    void refreshFeed();

    void loadPlayers(PlayerRelationshipRequest.Role role);

    void joinTeam(String teamId, PlayerRelationshipRequest.Role role);

    void reloadTeamData();

    void observeTeamUpdates();

    void showSelectedTeamName();
}
