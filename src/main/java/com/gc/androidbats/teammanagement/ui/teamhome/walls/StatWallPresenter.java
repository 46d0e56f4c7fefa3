/*
 * Drives the stat wall for a season or a single player. loadWall watches the team's user roles and
 * the in-app purchase list and asks the view to refresh when either changes, while the membership,
 * cancellation and subscription methods chain repository calls and report back to the view. Every
 * stream is observed on the Android main thread and added to the inherited compositeSubscription.
 * accessLevel and followsTeam are written when requestMembership resolves the team role and read
 * later by showPremiumPrompt. Errors are always logged with Timber, and some also surface as a
 * network error.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.walls;

import androidx.core.util.Pair;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.IabPurchase;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.UserRole;

import app.game.sync.TeamRepository;
import app.holder.UserTeamRole;
import f.d.a.g.display.PlayerName;
import app.util.ListUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.observables.ConnectableObservable;

import timber.log.Timber;

public class StatWallPresenter extends BasePresenter<StatWallContractView>
        implements StatWallPresenterContract {
    /**
     * Source of players, teams, user roles, purchases and subscription data for every method here.
     */
    private final TeamRepository repository;
    /**
     * Current user-role watch from subscribeStats, kept so a later loadWall can remove it before
     * starting another.
     */
    private Subscription statsSubscription;
    /**
     * Current purchase watch from subscribePurchases, kept for the same reason as
     * statsSubscription.
     */
    private Subscription purchaseSubscription;

    /**
     * Ids from the first purchase list emitted after subscribePurchases; null means that baseline
     * has not arrived yet, and later lists are compared against it to find new purchases.
     */
    private List<String> purchaseIds;
    /**
     * Copied from the UserTeamRole inside requestMembership and read by showPremiumPrompt, so
     * before any requestMembership call they still hold their defaults, null and false.
     */
    private AccessLevel accessLevel;
    private boolean followsTeam;

    @Inject
    public StatWallPresenter(TeamRepository repository) {
        this.repository = repository;
    }

    /**
     * Shows the player picker, or an empty-list dialog when the team has no players; nothing
     * happens if the view detached while the request was running.
     */
    private void handlePlayers(final List<Player> players,
                               final PlayerRelationshipRequest.Role role,
                               final boolean privacyRestricted) {
        StatWallContractView view = getView();
        if (view == null) {
            return;
        }

        if (players.isEmpty()) {
            view.showEmptyPlayerList();
        } else {
            view.showPlayerSelection(players,
                                     role,
                                     privacyRestricted);
        }
    }

    /**
     * For PLAYER_STATS the given id is looked up with getPlayer, and the team id from its first
     * emission is the one watched; for SEASON_STATS the id is watched directly.
     */
    private void subscribeStats(final String teamId,
                                final StatWallView.StatWallType type) {
        // Removing the old watch first keeps one stats subscription per presenter across repeated
        // loadWall calls.
        if (statsSubscription != null) {
            compositeSubscription.remove(statsSubscription);
        }

        Observable<List<UserRole>> userRoles = null;

        switch (type) {
            case PLAYER_STATS:
                userRoles = repository.getPlayer(teamId)
                                      .first()
                                      .map(Player::getTeamId)
                                      .flatMap(this::getSeasonUserRoles);
                break;
            case SEASON_STATS:
                userRoles = getSeasonUserRoles(teamId);
                break;
        }

        if (userRoles != null) {
            // Each role list that gets past getSeasonUserRoles asks the view to refresh; lists
            // emitted while the view is detached are dropped by the filter.
            statsSubscription = userRoles.filter(list -> isViewAttached())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(list -> getView().refreshWall(),
                                                    Timber::e);

            compositeSubscription.add(statsSubscription);
        }
    }

    /**
     * Shows the spinner, checks whether the user is linked to any player on the team, then
     * refetches user roles. The emitted list is ignored, and only a failure reaches the view, as a
     * network error.
     */
    private void refreshSeasonMembership(final String teamId) {
        showLoading();

        Subscription subscription = repository.isLinkedToAnyPlayer(teamId)
                                              .flatMap(b -> repository.fetchUserRoles())
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .filter(list -> isViewAttached())
                                              .subscribe(list -> Actions.empty(),
                                                         e -> {
                                                             Timber.e(e);
                                                             getView().showNetworkError();
                                                         });

        compositeSubscription.add(subscription);
    }

    /**
     * The id is a player id: the player's team and id select the relationship to delete, then user
     * roles are refetched. Success is ignored; failure shows a network error.
     */
    private void refreshPlayerMembership(final String playerId) {
        showLoading();

        Subscription subscription = repository.getPlayer(playerId)
                                              .flatMap(p -> repository.deleteEntityRelationship(p.getTeamId(),
                                                                                                p.getId()))
                                              .flatMap(v -> repository.fetchUserRoles())
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .filter(list -> isViewAttached())
                                              .subscribe(list -> Actions.empty(),
                                                         e -> {
                                                             Timber.e(e);
                                                             getView().showNetworkError();
                                                         });

        compositeSubscription.add(subscription);
    }

    /**
     * skip(1) drops the first emitted list, so only later emissions reach subscribeStats and
     * trigger a refresh.
     */
    private Observable<List<UserRole>> getSeasonUserRoles(final String teamId) {
        return repository.watchUserRoles(teamId)
                         .skip(1);
    }

    /**
     * Example: with baseline ids {a, b} and a new list [a, b, c], c is the only new purchase; if c
     * has a sync timestamp the wall refreshes, otherwise the view shows its white-background
     * spinner, which also schedules a refresh. A list holding only known ids does nothing.
     */
    private void handlePurchases(List<IabPurchase> purchases) {
        List<IabPurchase> newPurchases =
                ListUtils.filter(purchases,
                                 p -> !purchaseIds.contains(p.getId()));

        if (newPurchases.isEmpty()) return;

        List<IabPurchase> synced = ListUtils.filter(newPurchases,
                                                    p -> p.getSyncTimestamp() != null);

        // If we have at least one new, synced iabPurchase, we should refresh the whole wall.
        if (!synced.isEmpty()) {
            getView().refreshWall();
        } else {
            List<IabPurchase> nonSynced = ListUtils.filter(newPurchases,
                                                           p -> p.getSyncTimestamp() == null);

            if (!nonSynced.isEmpty()) {
                getView().setLoading(false);
            }
        }
    }

    /**
     * Runs only after a relationship has been saved. Free teams and users who follow the team get
     * a plain confirmation; any other case gets a dialog chosen by the team's access level.
     */
    private void showPremiumPrompt() {
        if (accessLevel == AccessLevel.FREE || followsTeam) {
            getView().showConfirmationDialog();
        } else {
            getView().showAccessLevelDialog(accessLevel);
        }
    }

    private void subscribePurchases() {
        // Clearing purchaseIds on restart makes the first list of the new subscription the
        // baseline again, instead of treating every purchase in it as new.
        if (purchaseSubscription != null) {
            compositeSubscription.remove(purchaseSubscription);
            purchaseIds = null;
        }

        purchaseSubscription = repository.getIabPurchases()
                                         .filter(list -> isViewAttached())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(list -> {
                                             // First emission: record ids only, with no refresh.
                                             if (purchaseIds == null) {
                                                 purchaseIds = ListUtils.map(list,
                                                                             IabPurchase::getId);
                                             } else {
                                                 handlePurchases(list);
                                             }
                                         },
                                                    Timber::e);

        compositeSubscription.add(purchaseSubscription);
    }

    /**
     * setLoading(true) gives a transparent spinner and, in the view, schedules a refresh ten
     * seconds later; nothing happens when no view is attached.
     */
    private void showLoading() {
        StatWallContractView view = getView();

        if (view != null) {
            view.setLoading(true);
        }
    }

    /**
     * Called from the view's setup each time it is bound; restarts both the user-role watch and
     * the purchase watch.
     */
    public void loadWall(final String teamId,
                         final StatWallView.StatWallType walLType) {
        subscribeStats(teamId, walLType);
        subscribePurchases();
    }

    /**
     * Delegates to PlayerName, passing the privacy flag through so restricted players show the
     * restricted form of their name.
     */
    public String playerDisplayName(final Player player,
                                    final boolean privacyRestricted) {
        return new PlayerName(player,
                              privacyRestricted).getDisplayName();
    }

    /**
     * Saves the relationship on the player's team with the chosen role, refetches user roles, then
     * shows the premium prompt. When reached from the player picker, accessLevel and followsTeam
     * are the values the SEASON_STATS branch of requestMembership stored just before.
     */
    public void requestRelationship(Player player,
                                    PlayerRelationshipRequest.Role role) {
        showLoading();

        Subscription subscribe =
                repository.savePlayerRelationship(player.getTeamId(),
                                                  player.getId(),
                                                  role)
                          .flatMap(v -> repository.fetchUserRoles())
                          .observeOn(AndroidSchedulers.mainThread())
                          .filter(list -> isViewAttached())
                          .subscribe(list -> showPremiumPrompt(),
                                     e -> {
                                         Timber.e(e);
                                         getView().showNetworkError();
                                     });

        compositeSubscription.add(subscribe);
    }

    /**
     * For PLAYER_STATS the id is looked up as a player and the relationship is requested at once;
     * for SEASON_STATS it is a team id and the user picks a player first.
     */
    public void requestMembership(StatWallView.StatWallType wallType,
                                  PlayerRelationshipRequest.Role role,
                                  String teamId) {
        switch (wallType) {
            case PLAYER_STATS:
                // publish() shares one getPlayer subscription between the player stream and the
                // team-role stream built from it; connect() must come after zip subscribes, or the
                // shared emission could be missed.
                ConnectableObservable<Player> player = repository.getPlayer(teamId).publish();

                Observable<UserTeamRole> teamRole = player.map(Player::getTeamId)
                                                          .flatMap(repository::getTeamRole);

                // zip pairs the nth player with the nth team role, and each pair leads to one
                // relationship request.
                Subscription subscription = Observable.zip(player,
                                                           teamRole,
                                                           Pair::new)
                                                      .observeOn(AndroidSchedulers.mainThread())
                                                      .subscribe(pair -> {
                                                          // Stored before requestRelationship so its premium
                                                          // prompt uses this team's values.
                                                          accessLevel = pair.second.team.getAccessLevel();
                                                          followsTeam = pair.second.userRole.followsTeam();

                                                          requestRelationship(pair.first,
                                                                              role);
                                                      },
                                                                 Timber::e);

                player.connect();

                compositeSubscription.add(subscription);
                break;
            case SEASON_STATS:
                Observable<List<Player>> players = repository.getPlayers(teamId);
                Observable<UserTeamRole> teamRole2 = repository.getTeamRole(teamId);

                // Pairs the team's player list with the user's role on that team; the role also
                // supplies the privacy flag used to display player names.
                Subscription s = Observable.zip(players,
                                                teamRole2,
                                                Pair::create)
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribe(pair -> {
                                               boolean privacyRestricted =
                                                       pair.second.isPrivacyRestricted();
                                               accessLevel = pair.second.team.getAccessLevel();
                                               followsTeam = pair.second.userRole.followsTeam();

                                               handlePlayers(pair.first,
                                                             role,
                                                             privacyRestricted);
                                           },
                                                      e -> {
                                                          Timber.e(e);
                                                      });

                compositeSubscription.add(s);
                break;
        }
    }

    /**
     * Resolves the team from the cached team data, directly for seasons or through the player's
     * team id, and passes whether it has youth players to the view; true leaves only the family
     * option in the view's action sheet.
     */
    public void checkYouthPlayers(StatWallView.StatWallType type,
                                  String id) {
        Observable<Team> teamObservable = null;

        switch (type) {
            case SEASON_STATS:
                teamObservable = repository.getTeamCached(id);

                break;
            case PLAYER_STATS:
                teamObservable = repository.getPlayer(id)
                                           .map(Player::getTeamId)
                                           .flatMap(teamId -> repository.getTeamCached(teamId));

                break;
        }

        if (teamObservable != null) {
            Subscription s = teamObservable.observeOn(AndroidSchedulers.mainThread())
                                           .filter(t -> isViewAttached())
                                           .subscribe(team -> getView().showMembershipOptions(
                                                   team.hasYouthPlayers()),
                                                      e -> {
                                                          Timber.e(e);
                                                          getView().showNetworkError();
                                                      });

            compositeSubscription.add(s);
        }
    }

    public void cancelMembershipRequest(StatWallView.StatWallType type,
                                        String id) {
        // The id is a team id for season walls and a player id for player walls, matching how each
        // refresh method uses it.
        switch (type) {
            case SEASON_STATS:
                refreshSeasonMembership(id);
                break;
            case PLAYER_STATS:
                refreshPlayerMembership(id);
                break;
        }
    }

    // Schedules a wall refresh in 10s
    public void scheduleRefresh() {
        // The view is captured when the timer starts, so refreshWall is called on that instance
        // without re-checking attachment. Each call starts its own timer, so several setLoading
        // calls lead to several refreshes.
        StatWallContractView view = getView();

        if (view == null) return;

        Subscription subscription = Observable.timer(10, TimeUnit.SECONDS)
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribe(seconds -> view.refreshWall(),
                                                         Timber::e);

        compositeSubscription.add(subscription);
    }

    /**
     * This subscription is added to compositeSubscription, so it is unsubscribed on
     * detach. A null subscription means there is none yet and leads to checkout; a GOOGLE one is
     * managed in-app, and any other type opens the billing page.
     */
    public void handleSubscription() {
        // The fetched subscription is converted to an Observable so it gets the same main-thread
        // delivery and attachment filter as the other streams.
        Subscription syncSubscription = repository.createSyncTask()
                  .fetchSubscription()
                  .toObservable()
                  .observeOn(AndroidSchedulers.mainThread())
                  .filter(s -> isViewAttached())
                  .subscribe(subscription -> {
                      if (subscription == null) {
                          getView().openCheckout();
                      } else if (subscription.type == com.gc.androidbats.repository.models.basic.Subscription.SubscriptionType.GOOGLE) {
                          getView().openSubscriptionChange();
                      } else {
                          getView().openBillingInfo();
                      }
                  }, e -> {
                      Timber.e(e);
                      getView().showNetworkError();
                  });

        compositeSubscription.add(syncSubscription);
    }
}
