/*
 * Operations the feed presenter calls on its screen, beyond TeamHomeView: team header and season
 * status, the feed list or empty state, the hero game in one of three modes, the player list, and
 * the share, upsell, welcome and plan prompts.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeView;

import app.holder.GameWithTeams;

import java.util.List;

public interface FeedView extends TeamHomeView {

    void setFeatureEnabled(boolean show);

    /**
     * FeedPresenter chooses PLUS for PARTIAL access and PREMIUM for every other level, including
     * an unknown (null) one.
     */
    enum UpsellType {
        PLUS, PREMIUM
    }

    void showTeamId(String teamId);

    void showTeamJoined();

    void showUserRole(UserRole.Role role);

    void setYouthVisible(boolean showYouth);

    void setRosterVisible(boolean showRoster);

    void showInviteLink(String teamId);

    void showRecord(String teamId);

    void showTeamHeader(String season, String name, String record, AccessLevel accessLevel);

    /**
     * outdated comes from FeedPresenter.isSeasonOutdated, and season is the team's season display
     * name.
     */
    void showStatus(boolean outdated, String season);

    void showEmptyFeed(boolean isAdmin, boolean teamTypeSet);

    void showPreviousGame(GameWithTeams game);

    void showUpcomingGame(GameWithTeams game);

    void showLiveGame(GameWithTeams game);

    void showNoGames();

    /**
     * Items arrive sorted newest first; showTeamInfo receives FeedPresenter's isAdmin result.
     */
    void showFeedItems(List<TeamFeedItem> items, boolean showTeamInfo);

    void showAnnouncement(TeamAnnouncement announcement);

    /**
     * The second argument carries the team role's privacy-restricted flag.
     */
    void showPlayers(List<Player> players, boolean showPlayerNumbers, PlayerRelationshipRequest.Role role);

    void setYouthPlayers(boolean success);

    void showWelcome();

    void showShareLink(String teamId);

    void showPlanScreen();

    void showUpsell(UpsellType upsellType);
}
