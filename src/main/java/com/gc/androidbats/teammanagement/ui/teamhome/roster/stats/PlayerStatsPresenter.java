/*
 * Drives the player stats screen: it fills the player header, decides whether the user may see
 * stats, and builds a date-ordered stat table. Both view requests go through loadPlayer, which
 * zips the team role, the player and the team associations. Only a stats request continues from
 * there: admins go straight to loadPlayerStats, and others go through checkStatWall, which either
 * loads stats or shows the stat wall. Every chain delivers on the main thread, drops results once
 * the view is detached, routes failures to handleError and registers its subscription in
 * compositeSubscription.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import app.team.membership.TeamAssociationApi;
import app.team.membership.TeamMembers;
import app.game.sync.TeamRepository;
import app.holder.StatTableSource;
import app.holder.UserTeamRole;
import f.d.a.g.display.GameSummary;
import f.d.a.g.display.PlayerName;
import app.network.wiring.ApiService;
import app.stats.access.AccessDecider;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Player;

import androidx.core.util.Pair;

import kotlin.Triple;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.observables.ConnectableObservable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PlayerStatsPresenter extends BasePresenter<PlayerStatsContract> implements PlayerStatsMarker {
    /**
     * Team used for the role lookup, the stats request and gameLabel's opponent lookup.
     */
    private final String teamId;

    private final ApiService apiService;

    private final TeamRepository teamRepository;
    private final TeamAssociationApi teamAssociationApi;

    public PlayerStatsPresenter(
            ApiService apiService,
            TeamRepository teamRepository,
            TeamAssociationApi teamAssociationApi,
            String teamId) {
        super();
        this.apiService = apiService;
        this.teamRepository = teamRepository;
        this.teamId = teamId;
        this.teamAssociationApi = teamAssociationApi;

    }

    /**
     * Each key of statsByTeam is later passed to teamRepository.getGame, so these keys act as game
     * ids; the list keeps key-set iteration order for Observable.from.
     */
    private static List<String> teamIds(StatTableSource stats) {
        return new ArrayList<>(stats.statsByTeam.keySet());
    }


    @Override
    public void onPlayerRequested(String playerId) {
        loadPlayer(playerId, false);
    }

    @Override
    public void onStatsRequested(String playerId) {
        loadPlayer(playerId, true);
    }

    /**
     * The label is the formatted start date, a space, then the opponent label; for example, start
     * date D and opponent O give "D O".
     */
    private Observable<String> gameLabel(Game game) {
        GameSummary gameSummary = new GameSummary(game);
        return gameSummary.getOpponentLabel(teamRepository, teamId).map(opponentName -> gameSummary.formatStartDate() + " " + opponentName);
    }

    private void checkStatWall(String playerId, PlayerName playerName) {
        AccessDecider statsViewTracker = new AccessDecider(teamRepository);
        // zip pairs the access decision, requested after fetchUserRoles emits, with the sync
        // task's access level, so the view acts only when both are known.
        final Subscription subscription =
                Observable.zip(
                        teamRepository.fetchUserRoles()
                                .flatMap(userTeamRoles -> statsViewTracker
                                        .decide(AccessDecider.StatsView.VIEW_PLAYER_STATS, playerId, AccessDecider.EntityType.PLAYER).toObservable()),
                        teamRepository.createSyncTask().getAccessLevel().toObservable(),
                        Pair::create)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(ignored -> isViewAttached())
                        .subscribe(
                                statWallResources -> {
                                    Set memberRoles = statWallResources.first;
                                    AccessLevel accessLevel = statWallResources.second;
                                    // An empty role set means nothing restricts viewing, so stats
                                    // load directly; otherwise the wall shows the display name or
                                    // number with those roles and the access level.
                                    if (memberRoles.isEmpty()) {
                                        loadPlayerStats(playerId);
                                    } else {
                                        getView().showStatWall(playerName.getDisplayNameOrNumber(), memberRoles, accessLevel);
                                    }
                                },
                                this::handleError);

        compositeSubscription.add(subscription);


    }

    private void loadPlayer(String playerId, boolean checkStats) {
        final Subscription subscription =
                Observable.zip(teamRepository.getTeamRole(teamId),
                        teamRepository.getPlayer(playerId),
                        teamAssociationApi.getAssociations(false),
                        Triple::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(ignored -> isViewAttached())
                        .subscribe(playerResources -> {
                                    UserTeamRole teamRole = playerResources.getFirst();
                                    // Only admins may edit, and the same admin flag later skips
                                    // the stat wall check.
                                    getView().setEditEnabled(teamRole.isAdmin());
                                    Player player = playerResources.getSecond();
                                    PlayerName playerName = new PlayerName(player, teamRole.isPrivacyRestricted());
                                    TeamMembers teamMembers = playerResources.getThird();

                                    boolean isUnlinked = teamMembers.isPlayerUnlinked(playerId);

                                    // The last flag is true only for an admin viewing a player
                                    // that TeamMembers reports as unlinked.
                                    getView().showPlayerInfo(playerName.getDisplayName(),
                                            player.getPositionsDescription(3),
                                            player.getBatHand(),
                                            player.getThrowHand(),
                                            teamRole.isAdmin() && isUnlinked);

                                    if (checkStats) {
                                        if (teamRole.isAdmin()) {
                                            loadPlayerStats(playerId);
                                        } else {
                                            checkStatWall(playerId, playerName);
                                        }
                                    }
                                },
                                this::handleError);
        compositeSubscription.add(subscription);
    }

    private void loadPlayerStats(String playerId) {
        // publish shares one getPlayerStats request between the games chain and combineLatest,
        // instead of sending one request per subscriber.
        ConnectableObservable<StatTableSource> stats = apiService.getPlayerStats(teamId, playerId).publish();

        // Shared because gameLabels subscribes twice and the start-date map subscribes once.
        ConnectableObservable<Game> games = stats.map(PlayerStatsPresenter::teamIds)
                .flatMap(Observable::from)
                .flatMap(teamRepository::getGame)
                .publish();

        // zip matches ids to labels by position. concatMap keeps the labels in game order, so each
        // label lands on its own id. toMap emits once, after games completes.
        Observable<Map<String, String>> gameLabels = Observable.zip(
                        games.map(Game::getId),
                        games.concatMap(this::gameLabel),
                        Pair::new)
                .toMap(gameLabel -> gameLabel.first, gameLabel -> gameLabel.second);

        // combineLatest first emits once the stats, a category, the labels and the date map have
        // all emitted. After that, every category change builds a fresh DateStatTableModel.
        Subscription subscription = Observable
                .combineLatest(
                        stats,
                        getView().getCategoryChanges(),
                        gameLabels,
                        games.toMap(Game::getId, Game::getStartDate),
                        DateStatTableModel::new)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(statProvider -> isViewAttached())
                .subscribe(statModel -> getView().showStats(statModel),
                        this::handleError);

        // Start the shared sources only after all subscribers are attached
        stats.connect();
        games.connect();
        compositeSubscription.add(subscription);
    }

    /**
     * Logs the failure and shows the generic error; all three subscriptions here end in this
     * handler.
     */
    private void handleError(Throwable throwable) {
        Timber.e(throwable);
        getView().showError();
    }
}
