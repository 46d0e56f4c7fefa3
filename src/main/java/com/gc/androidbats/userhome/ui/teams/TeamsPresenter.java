/*
 * Builds the list the teams screen shows by combining two stored streams, the user's team roles
 * and tournament roles, into sorted items for the view. refresh sets up that watch and then calls
 * start, which asks the server to refresh; the watch picks up the new data, and start only turns
 * the loading state off. showItems splits the items by season, and a pending launch event is acted
 * on only when an empty list is shown. refresh and start each cancel their own previous
 * subscription, so repeated calls do not stack.
 */
package com.gc.androidbats.userhome.ui.teams;

import com.gc.androidbats.core.models.enums.LaunchEvent;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.UserRole;

import app.convert.SeasonUtils;
import app.game.sync.TeamRepository;
import app.holder.TournamentRole;
import app.holder.UserTeamRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Lists the user's teams and tournaments, newest season first. Teams of seasons older than the
 * last three are hidden until the season filter is toggled off; a user with no teams and no
 * tournaments gets the role split, and a pending launch event opens team create or search then.
 */
public class TeamsPresenter extends BasePresenter<TeamsView> {
    private final TeamRepository repository;
    /**
     * Used at most once: cleared when items are shown, or read and cleared by launchPending.
     */
    private LaunchEvent pendingLaunch;
    /**
     * True hides older seasons; toggleSeasonFilter flips it.
     */
    private boolean filterSeasons = true;
    /**
     * The last sorted list, kept so that toggling the filter can redraw without a new query.
     */
    private List<TeamListItem> allItems = Collections.emptyList();
    private Subscription listSubscription;
    private Subscription startSubscription;

    @Inject
    public TeamsPresenter(TeamRepository repository) {
        this.repository = repository;
    }

    /**
     * Chooses the role shown for a team among the user's player roles on it (SELF before PAR,
     * admins keep theirs).
     */
    static void access$2900(List roles, UserTeamRole teamRole) {
        teamRole.selectRole((List<UserRole>) roles);
    }

    public void setPendingLaunch(LaunchEvent launchEvent) {
        this.pendingLaunch = launchEvent;
    }

    /**
     * Fetches the user's teams from the server; the stored lists update the view when it is done.
     */
    public void start() {
        // A second call cancels the earlier fetch instead of running two at once.
        if (startSubscription != null) {
            startSubscription.unsubscribe();
        }
        // The refresh runs on an io thread. Its progress values are ignored, and loading turns off
        // when it ends, with or without an error.
        startSubscription = repository.getHelper().refreshAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                }, throwable -> {
                    Timber.e(throwable);
                    // The view may have gone while the fetch ran.
                    if (isViewAttached()) {
                        getView().setLoading(false);
                    }
                }, () -> {
                    if (isViewAttached()) {
                        getView().setLoading(false);
                    }
                });
        compositeSubscription.add(startSubscription);
    }

    /**
     * Watches the stored teams and tournaments and starts a fetch from the server.
     */
    public void refresh() {
        // Unlike start and showItems, this does not first test isViewAttached.
        checkViewAttached();
        getView().setLoading(true);
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // Each team role, in order, is zipped by TeamsCombiner with its first parent-and-self role
        // list, or an empty list if there is none. A new team-role list cancels the lookups still
        // running for the old one.
        Observable<List<UserTeamRole>> teams = repository.watchTeamRoles()
                .switchMap(roles -> Observable.from(roles)
                        .concatMap(role -> Observable.zip(
                                repository.getParentAndSelfRoles(role.team.getId())
                                        .take(1)
                                        .defaultIfEmpty(Collections.<UserRole>emptyList()),
                                Observable.just(role),
                                TeamsCombiner.INSTANCE))
                        .map(role -> (UserTeamRole) role)
                        .toList());
        // Starts with null so combineLatest can emit before the tournament roles are read; toItems
        // treats null as not read yet.
        Observable<List<TournamentRole>> tournaments = repository.watchTournamentRoles()
                .startWith((List<TournamentRole>) null);
        // The filter drops the null from toItems, so an empty team list does not show the role
        // split before the tournaments are known.
        listSubscription = Observable.combineLatest(teams, tournaments, this::toItems)
                .filter(items -> items != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    allItems = items;
                    showItems();
                }, Timber::e);
        compositeSubscription.add(listSubscription);
        // The stored lists are already watched when the fetch starts.
        start();
    }

    public void openTeam(TeamListItem item) {
        if (isViewAttached()) {
            getView().openTeam(item);
        }
    }

    public void toggleSeasonFilter() {
        filterSeasons = !filterSeasons;
        showItems();
    }

    /** Null while there are no teams and the tournaments are not read yet, so nothing is shown. */
    private List<TeamListItem> toItems(List<UserTeamRole> teams, List<TournamentRole> tournaments) {
        // No teams with tournaments not yet read gives null. No teams with an empty tournament
        // list gives an empty list, which shows the role split.
        if (teams.isEmpty() && tournaments == null) {
            return null;
        }
        List<TeamListItem> items = new ArrayList<>();
        for (UserTeamRole team : teams) {
            items.add(new TeamListItem.TeamItem(team));
        }
        if (tournaments != null) {
            for (TournamentRole tournament : tournaments) {
                items.add(new TeamListItem.TournamentItem(tournament));
            }
        }
        // Newest season first, then long name ignoring case. String.valueOf turns a null name into
        // "null", so the comparison never throws.
        Collections.sort(items, (a, b) -> {
            int bySeason = Integer.compare(b.getSeasonYearIndex2(), a.getSeasonYearIndex2());
            return bySeason != 0 ? bySeason : String.valueOf(a.getLongName()).compareToIgnoreCase(String.valueOf(b.getLongName()));
        });
        return items;
    }

    private void showItems() {
        if (!isViewAttached()) {
            return;
        }
        TeamsView view = getView();
        view.setLoading(false);
        // An empty list shows the role split, hides show-more, and fires the pending launch event
        // if there is one.
        if (allItems.isEmpty()) {
            view.showRoleSplit();
            view.updateShowMore(false, 0);
            launchPending(view);
            return;
        }
        // Any item means the user has a team or tournament, so the launch event is dropped for
        // good.
        pendingLaunch = null;
        // Seasons before the last three (the current one included) are the older seasons.
        int oldestShown = SeasonUtils.currentSeason() - 2;
        List<TeamListItem> recent = new ArrayList<>();
        Set<Integer> olderSeasons = new HashSet<>();
        for (TeamListItem item : allItems) {
            // With current season 10, seasons 8 to 10 are shown; items of seasons 7, 7 and 5 fall
            // into two older seasons.
            if (item.getSeasonYearIndex2() >= oldestShown) {
                recent.add(item);
            } else {
                olderSeasons.add(item.getSeasonYearIndex2());
            }
        }
        view.showTeams(filterSeasons ? recent : allItems);
        // Show-more appears whenever older seasons exist. Its count is the number of distinct
        // hidden seasons (2 in the example above), or 0 when the filter is off.
        view.updateShowMore(!olderSeasons.isEmpty(), filterSeasons ? olderSeasons.size() : 0);
    }

    private void launchPending(TeamsView view) {
        // Read and cleared before launching, so the event fires at most once even if showItems
        // runs again.
        LaunchEvent launch = pendingLaunch;
        pendingLaunch = null;
        if (launch == LaunchEvent.LAUNCH_TEAM_CREATE_IF_NO_TEAM) {
            view.launchTeamCreate();
        } else if (launch == LaunchEvent.LAUNCH_TEAM_SEARCH_IF_NO_TEAM) {
            view.launchTeamSearch();
        }
    }
}
