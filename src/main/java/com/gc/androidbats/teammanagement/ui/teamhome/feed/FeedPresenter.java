/*
 * Drives the team feed screen. observeTeamUpdates streams team data, picks the hero game on the io
 * thread, and then, on the main thread, merges finished games and announcements newest first and
 * pushes the header, status, feed and hero game to the view. The fields currentGame, gameStage,
 * youthPlayers and accessLevel are refilled on each emission and read later by the user-action
 * methods. Until the first emission those methods see null or false. The network actions (refresh,
 * join, fan link, players) chain repository calls, deliver on the main thread and register their
 * subscriptions in compositeSubscription.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeBasePresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;
import com.gc.androidbats.util.featuretags.FeatureTag;

import app.game.sync.TeamRepository;
import app.convert.SeasonUtils;
import app.holder.GameWithTeams;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

class FeedPresenter extends TeamHomeBasePresenter<FeedView> implements FeedPresenterContract {

    /**
     * Game shown in the hero slot, set by selectCurrentGame. It is null when the list has no
     * qualifying game, and openSelectedGame does nothing while it is null.
     */
    private GameWithTeams currentGame;
    /**
     * Only meaningful while currentGame is non-null, because selectCurrentGame leaves it unchanged
     * when it clears currentGame.
     */
    private GameStage gameStage;
    /**
     * Copied from the team on each emission and handed to the view by refreshYouthPlayers; false
     * before any emission.
     */
    private boolean youthPlayers;
    /**
     * Null until the first team emission. showUpgradePrompt and the join callbacks branch on it,
     * and null counts as "not FREE" there.
     */
    private AccessLevel accessLevel;

    FeedPresenter(TeamHomeModel model, TeamRepository repository) {
        super(model, repository);
    }

    /**
     * True only for admins while the blockTeamCreateBanner tag is active. isSeasonOutdated
     * requires that tag to be inactive, so the feature flag and the outdated status are never both
     * true.
     */
    private boolean isFeatureAvailable() {
        return FeatureTag.blockTeamCreateBanner.isActive() && model.isAdmin();
    }

    /**
     * Only finished games become items (see TeamFeedItem.fromGames), while every announcement is
     * kept. The comparator sorts by date newest first, so an announcement dated between two games
     * lands between them. Every item needs a non-null date or the comparison throws.
     */
    private static List<TeamFeedItem> mergeFeedItems(List<TeamAnnouncement> announcements,
                                                     List<GameWithTeams> games) {
        List<TeamFeedItem> mergedItems = new ArrayList<>();
        mergedItems.addAll(TeamFeedItem.fromGames(games));
        mergedItems.addAll(TeamFeedItem.fromAnnouncements(announcements));
        Collections.sort(mergedItems, (o1, o2) -> o2.getDate().compareTo(o1.getDate()));
        return mergedItems;
    }

    /**
     * Does nothing when the view is detached. The roster and youth visibility calls run only for
     * admins, so other users keep whatever the view last had.
     */
    private void showTeamDetails(Team team, boolean isTeamSet, boolean youthSet,
                                 List<TeamFeedItem> feedItems) {
        FeedView view = getView();
        if (view == null) {
            return;
        }
        view.setRefreshing(false);
        // Wraps the record's toString in parentheses, so a record printing as X is shown as (X).
        String record = String.format("(%s)", team.getRecord().toString());
        view.showTeamHeader(team.getSeasonDisplayName(),
                team.getLocationDisplayName(),
                record,
                team.getAccessLevel());
        if (isAdmin()) {
            view.setRosterVisible(!isTeamSet);
            view.setYouthVisible(!youthSet);
        }
        view.showUserRole(getRole());
        view.showStatus(isSeasonOutdated(team), team.getSeasonDisplayName());
        view.setFeatureEnabled(isFeatureAvailable());
        // An empty merged list, meaning no finished games and no announcements, switches the view
        // to its empty-feed state.
        if (feedItems.size() > 0) {
            view.showFeedItems(feedItems, isAdmin());
        } else {
            view.showEmptyFeed(true, false);
        }
        // gameStage is read only behind this null check, because it keeps its old value when
        // selectCurrentGame clears currentGame.
        if (currentGame != null) {
            switch (gameStage) {
                case LIVE:
                    view.showLiveGame(currentGame);
                    break;
                case UPCOMING:
                    view.showUpcomingGame(currentGame);
                    break;
                case PREVIOUS:
                    view.showPreviousGame(currentGame);
                    break;
            }
        } else {
            view.showNoGames();
        }
    }

    /**
     * True only for admins, when the team's season index is more than two below the current season
     * and the banner tag is off. For example, with current season 10, index 7 is outdated (7 < 8)
     * but index 8 is not.
     */
    private boolean isSeasonOutdated(Team team) {
        return model.isAdmin() && team.getSeasonYearIndex() < SeasonUtils.currentSeason() - 2 &&
                !FeatureTag.blockTeamCreateBanner.isActive();
    }

    /**
     * Runs on the main thread for each emission, after selectCurrentGame has already run on the
     * same data in doOnNext.
     */
    private void handleTeamData(TeamHomeModel.TeamHomeData data) {
        Team team = data.team.team;
        youthPlayers = team.hasYouthPlayers();
        accessLevel = team.getAccessLevel();
        final int ROSTER_LOWER_BOUND = 6;
        // Five players gives false; six or more gives true.
        boolean isTeamSet = data.players.size() >= ROSTER_LOWER_BOUND;
        List<TeamFeedItem> feedItems = mergeFeedItems(data.announcements, data.games);
        // "Any games at all" arrives as the isTeamSet parameter and the roster-size check as
        // youthSet. So the roster prompt hides once a game exists, and the youth prompt hides once
        // six players are listed.
        showTeamDetails(team, data.games.size() > 0, isTeamSet, feedItems);
    }

    private enum GameStage {
        LIVE, UPCOMING, PREVIOUS
    }

    // A live game takes precedence over the next upcoming one, which takes precedence over the last finished one.
    private void selectCurrentGame(List<GameWithTeams> games) {
        long dateNow = new Date().getTime();
        GameWithTeams nextUpGame = null;
        GameWithTeams liveGame = null;
        GameWithTeams finishedGame = null;
        // Scans in list order. The first NEW game starting after now takes the upcoming slot,
        // while each later LIVE or COMPLETE/ABANDONED game overwrites the earlier one, and other
        // statuses are ignored. For example, [finished A, future NEW B, finished C] has no live
        // game, so B becomes UPCOMING; without B, C becomes PREVIOUS.
        for (GameWithTeams game : games) {
            switch (game.getPlayStatus()) {
                case NEW:
                    // A NEW game whose start time is now or already past is skipped, so it can
                    // never become the upcoming game.
                    if (nextUpGame == null && game.game.getStartDate().getTime() > dateNow) {
                        nextUpGame = game;
                    }
                    break;
                case LIVE:
                    liveGame = game;
                    break;
                case COMPLETE:
                case ABANDONED:
                    finishedGame = game;
                    break;
            }
        }
        if (liveGame != null) {
            currentGame = liveGame;
            gameStage = GameStage.LIVE;
        } else if (nextUpGame != null) {
            currentGame = nextUpGame;
            gameStage = GameStage.UPCOMING;
        } else if (finishedGame != null) {
            currentGame = finishedGame;
            gameStage = GameStage.PREVIOUS;
        } else {
            // gameStage keeps its previous value here; showTeamDetails shows "no games" without
            // reading it.
            currentGame = null;
        }
    }


    @Override
    public void shareTeam() {
        FeedView view = getView();
        if (view != null) {
            view.showInviteLink(getTeamId());
        }
    }

    public void copyTeamLink() {
        FeedView view = getView();
        if (view != null) {
            view.showShareLink(getTeamId());
        }
    }

    @Override
    public void showTeamRecord() {
        FeedView view = getView();
        if (view != null) {
            view.showRecord(getTeamId());
        }
    }

    /**
     * Sends the youthPlayers value from the latest emission, which is false before any data
     * arrives.
     */
    public void refreshYouthPlayers() {
        getView().setYouthPlayers(youthPlayers);
    }

    public void openSelectedGame() {
        FeedView view = getView();
        if (view != null && currentGame != null) {
            view.startGameStream(currentGame, isAdmin());
        }
    }

    /**
     * PARTIAL maps to PLUS; any other level, including null before data arrives, maps to PREMIUM.
     */
    public void showUpgradePrompt() {
        FeedView.UpsellType upsellType = accessLevel == AccessLevel.PARTIAL ?
                FeedView.UpsellType.PLUS :
                FeedView.UpsellType.PREMIUM;
        getView().showUpsell(upsellType);
    }

    public void openPlanScreen() {
        getView().showPlanScreen();
    }

    /**
     * The callbacks read the current view when they run and skip it if it is detached.
     */
    @Override
    public void refreshFeed() {
        FeedView view = getView();
        if (view != null) {
            view.setRefreshing(true);
        }
        // Fetches the team and then the user roles. The roles are used only to stop the spinner,
        // and an error in either call ends in the no-network message.
        compositeSubscription.add(
                repository.getTeam(getTeamId())
                .flatMap(response -> repository.fetchUserRoles())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roles -> {
                    FeedView current = getView();
                    if (current != null) {
                        current.setRefreshing(false);
                    }
                }, e -> {
                    timber.log.Timber.e(e);
                    FeedView current = getView();
                    if (current != null) {
                        current.setRefreshing(false);
                        current.showNoNetworkError();
                    }
                }));
    }

    @Override
    public void loadPlayers(final PlayerRelationshipRequest.Role role) {
        // zip waits for both the player list and the team role, then pairs them. Results arriving
        // after the view detaches are filtered out, and errors are only logged. The role's privacy
        // restriction is passed as the showPlayerNumbers argument.
        compositeSubscription.add(
                Observable.zip(
                        repository.getPlayers(getTeamId()),
                        repository.getTeamRole(getTeamId()),
                        Pair::new
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(pair -> isViewAttached())
                        .subscribe(result -> getView().showPlayers(result.first,
                                    result.second.isPrivacyRestricted(),
                                    role), timber.log.Timber::e));
    }

    /**
     * Game items open the game stream and announcement items open the announcement. A detached
     * view or any other subtype is ignored.
     */
    public void openFeedItem(TeamFeedItem feedItem) {
        FeedView view = getView();
        if (view != null) {
            if (feedItem instanceof TeamFeedItem.GameFeedItem) {
                GameWithTeams game = ((TeamFeedItem.GameFeedItem) feedItem).getGame();
                view.startGameStream(game, isAdmin());
            } else if (feedItem instanceof TeamFeedItem.AnnouncementFeedItem) {
                TeamAnnouncement announcement =
                        ((TeamFeedItem.AnnouncementFeedItem) feedItem).getAnnouncement();
                view.showAnnouncement(announcement);
            }
        }
    }

    @Override
    public void joinTeam(String teamId, PlayerRelationshipRequest.Role role) {
        FeedView view = getView();
        if (view != null) {
            view.setRefreshing(true);
        }
        // Saves a relationship between the current team id and the given teamId with the role,
        // then refetches roles. A success arriving after the view detaches is dropped, while an
        // error still reaches the view if one is attached.
        compositeSubscription.add(
                repository.savePlayerRelationship(getTeamId(), teamId, role)
                        .flatMap(relationship -> repository.fetchUserRoles())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(players -> isViewAttached())
                        .subscribe(players -> {
                            getView().setRefreshing(false);
                            getView().showTeamJoined();
                            // Any level other than FREE, including null, shows the upsell; FREE
                            // users get the welcome message instead.
                            if (accessLevel != AccessLevel.FREE) {
                                showUpgradePrompt();
                            } else {
                                getView().showWelcome();
                            }
                            GameChangerApp.getAppDependencies().logFollowTeam(getTeamId());
                        }, e -> {
                            timber.log.Timber.e(e);
                            FeedView current = getView();
                            if (current != null) {
                                current.setRefreshing(false);
                                current.showNoNetworkError();
                            }
                        }));
    }

    /**
     * Links the current user as a fan, then refetches roles. The success callback uses the view
     * captured at the start.
     */
    @Override
    public void reloadTeamData() {
        FeedView view = getView();
        if (view != null) {
            view.setRefreshing(true);
        }
        compositeSubscription.add(
                repository.linkCurrentUserAsFan(getTeamId())
                .flatMap(response -> repository.fetchUserRoles())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(roles -> isViewAttached())
                .subscribe(roles -> {
                    view.setRefreshing(false);
                    view.showTeamJoined();
                    // Unlike joinTeam, a FREE user gets no welcome message here, only the joined
                    // state.
                    if (accessLevel != AccessLevel.FREE) {
                        showUpgradePrompt();
                    }
                    GameChangerApp.getAppDependencies().logFollowTeam(getTeamId());
                }, e -> {
                    timber.log.Timber.e(e);
                    FeedView current = getView();
                    if (current != null) {
                        current.setRefreshing(false);
                        current.showNoNetworkError();
                    }
                }));
    }

    @Override
    public void observeTeamUpdates() {
        // doOnNext runs selectCurrentGame on the io thread before observeOn hands the same data to
        // handleTeamData on the main thread, so the hero game is chosen before showTeamDetails
        // reads it. An error is logged twice, once by doOnError and once by the subscriber.
        Subscription subscription = getData()
                .doOnNext(dataHolder -> selectCurrentGame(dataHolder.games))
                .doOnError(timber.log.Timber::e)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTeamData, timber.log.Timber::e);
        compositeSubscription.add(subscription);
    }

    @Override
    public void showSelectedTeamName() {
        getView().showTeamId(getTeamId());
    }
}
