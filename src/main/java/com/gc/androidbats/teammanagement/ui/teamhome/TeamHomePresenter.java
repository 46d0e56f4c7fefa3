/*
 * Drives the team home screen. It subscribes to the model's data stream for the team name and to
 * association snapshots for the player count. Once both the cached team and the roster are known,
 * it decides whether to show stats, and it opens settings or toggles admin actions on request. All
 * UI updates run on the main thread and are skipped when no view is attached. Admin status comes
 * from the model, so it reads as non-admin until the first data snapshot sets the role.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Team;

import app.session.SessionManager;
import app.team.membership.TeamAssociationApi;
import app.game.sync.TeamRepository;
import app.util.ListUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

class TeamHomePresenter extends BasePresenter<TeamHomeScreen> implements TeamHomeContract {

    private final SessionManager tracker;
    private TeamHomeModel model;
    private TeamRepository repository;
    private TeamAssociationApi helper;

    TeamHomePresenter(SessionManager tracker,
                      TeamHomeModel model,
                      TeamRepository repository,
                      TeamAssociationApi helper) {
        this.tracker = tracker;
        this.model = model;
        this.repository = repository;
        this.helper = helper;
    }

    public void checkStatAccess() {
        // combineLatest pairs the cached team with each roster emission, so stats show only once both
        // sources have emitted at least once.
        final Subscription subscription = Observable.combineLatest(
            repository.getTeamCached(model.getTeamId()),
            model.getDataStream()
                .map(data -> {
                    final List<Player> players = data.players;
                    // A null or empty roster counts as no players; for example, an empty list maps
                    // to false and suppresses stats.
                    return players != null && players.size() > 0;
                }),
            ListUtils.Pair2::of)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(pair -> isViewAttached())
            .subscribe(pair -> {
                final Team.StatAccess teamStatAccess = pair.first.getStatAccess();
                // Stats need a team whose access is neither NONE nor CONFIRMED_INDIVIDUAL and at
                // least one player; nothing in this method hides them again once shown.
                boolean hasTeamStatAccess = (teamStatAccess != Team.StatAccess.NONE) && (teamStatAccess != Team.StatAccess.CONFIRMED_INDIVIDUAL);
                boolean hasTeamPlayers = pair.second;
                if (hasTeamStatAccess && hasTeamPlayers) {
                    getView().showStats();
                }
            }, timber.log.Timber::e);

        compositeSubscription.add(subscription);
    }

    public void subscribeToTeam() {
        final Subscription teamSubscription = model.getDataStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> {
                final TeamHomeScreen view = getView();
                if (view != null) {
                    view.showTeamName(data.team.team.getName());
                }
            }, timber.log.Timber::e);

        final Subscription rolesSubscription = helper.getSnapshots()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(snapshot -> {
                final TeamHomeScreen view = getView();
                if (view != null) {
                    // Non-admins always get zero; for admins the count is the snapshot's roster
                    // size, so a roster of 12 shows 12. isAdmin is read at each snapshot, so a
                    // role change appears only with the next snapshot.
                    view.showPlayerCount(model.isAdmin() ? snapshot.getRoster().size() : 0);
                }
            }, timber.log.Timber::e);

        compositeSubscription.add(teamSubscription);
        compositeSubscription.add(rolesSubscription);
    }

    public void onTeamSettingsClicked() {
        // The settings screen is opened only while the view is attached.
        final TeamHomeScreen view = getView();
        if (view != null) {
            view.openSettings();
        }
    }

    public void updateAdminControls() {
        final TeamHomeScreen view = getView();
        if (view == null) return;
        // Reads the cached role only at call time and does not run again when the role changes
        // later, so it must be called again after new data arrives.
        if (model.isAdmin()) {
            view.showAdminActions();
        } else {
            view.hideAdminActions();
        }
    }
}
