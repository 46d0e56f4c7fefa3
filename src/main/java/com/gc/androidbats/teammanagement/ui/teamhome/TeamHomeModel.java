/*
 * Owns one team's home screen data. On construction it runs a sync check and, once that emits or
 * fails, starts a combined watch over seven repository streams; each merged snapshot is pushed
 * into a behavior subject. Presenters read that subject through getDataStream and receive the
 * newest snapshot as soon as they subscribe. The current role is cached as a side effect of
 * building each snapshot. Presenters reuse checkSync for manual refreshes, and dispose evicts the
 * team and ends both subscriptions.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;
import com.gc.androidbats.repository.models.basic.UserRole;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.holder.UserTeamRole;
import app.team.refresh.TeamRefreshService;
import app.util.ListUtils;
import app.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class TeamHomeModel {

    private TeamRepository repository;
    private String teamId;

    /**
     * Keeps the newest snapshot, so a presenter that subscribes after the first emission still
     * receives it immediately.
     */
    private BehaviorSubject<TeamHomeData> subject;
    /**
     * Null until the first snapshot is built, so before that isAdmin returns false and getRole
     * returns null.
     */
    private UserRole.Role role;
    private Subscription subscription;
    private Subscription syncSubscription;

    public TeamHomeModel(TeamRepository repository, String teamId) {
        this.repository = repository;
        this.teamId = teamId;

        subject = BehaviorSubject.create();

        // Loading waits for the sync check: first() takes its first emission, and loadData runs on
        // that emission or on any error, so a failed sync still loads data. If checkSync completes
        // without emitting, first() signals an error, which also reaches loadData.
        syncSubscription = checkSync()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .first()
            .subscribe(ignore -> loadData(), throwable -> {
                timber.log.Timber.e(throwable);
                loadData();
            });
    }

    /**
     * Fetches the user roles, then waits until the team refresh ends with success or error.
     *
     * @return observable that emits once the refresh has finished
     */
    private Observable<Object> syncTeam() {
        // Roles are fetched before the team refresh is requested. Intermediate refresh statuses
        // are dropped, and each SUCCESS or ERROR becomes a null emission, so callers learn only
        // that the refresh ended, not how it ended.
        return repository.fetchUserRoles()
            .flatMap(ignore -> repository.getHelper().requestTeamRefresh(teamId))
            .filter(refreshStatus -> refreshStatus == TeamRefreshService.RefreshStatus.SUCCESS ||
                refreshStatus == TeamRefreshService.RefreshStatus.ERROR)
            .map(__ -> null);
    }

    private void loadData() {
        // combineLatest emits only after all seven streams have produced a value, then again
        // whenever any one of them changes, rebuilding the whole snapshot each time.
        subscription = Observable.combineLatest(
            repository.watchTeamRole(teamId),
            repository.watchTeamAnnouncements(teamId),
            repository.watchGameDetails(teamId),
            repository.watchPractices(teamId),
            repository.watchRosterPlayers(teamId),
            repository.watchLineups(teamId),
            repository.watchUserRoles(teamId),
            (team, announcements, games, practices, players, lineups, userRoles) -> {
                // Announcements, players and lineups are copied into new ArrayLists; games and
                // practices are ordered by ascending start date.
                announcements = new ArrayList<>(announcements);
                players = new ArrayList<>(players);
                games = ListUtils.sorted(games, (o1, o2) -> o1.game.getStartDate().compareTo(o2.game.getStartDate()));
                practices = ListUtils.sorted(practices, (o1, o2) -> o1.getStartDate().compareTo(o2.getStartDate()));
                lineups = new ArrayList<>(lineups);
                // selectRole must run before selectedRole is read; the resulting role is cached in
                // the field for isAdmin and getRole.
                team.selectRole(userRoles);

                role = team.selectedRole.getRole();
                return new TeamHomeData(team, announcements, games, practices, players, lineups);
            })
            .subscribe(subject);
    }

    UserRole.Role getRole() {
        return role;
    }

    public Observable<TeamHomeData> getDataStream() {
        // onBackpressureLatest keeps only the newest pending snapshot for a slow consumer and
        // drops the ones in between.
        return subject.asObservable().onBackpressureLatest();
    }

    public String getTeamId() {
        return teamId;
    }

    public TeamRepository getRepository() {
        return repository;
    }

    public boolean isAdmin() {
        return role == UserRole.Role.ADMIN;
    }

    Observable<Object> checkSync() {
        // A null team or a null sync timestamp short-circuits to a single immediate null emission,
        // so data loading is not held back.
        return repository.getTeamCached(teamId)
            .flatMap(team -> (team != null && team.getSyncTimestamp() != null) ?
                // A team with a sync timestamp waits for the role fetch and refresh first
                syncTeam() : Observable.just(null))
            .subscribeOn(Schedulers.io());

    }

    public void dispose() {
        // The team is evicted from the repository before both subscriptions are ended; once the
        // data subscription ends, the subject receives no further snapshots.
        repository.evictTeam(teamId);
        RxUtils.unsubscribeIfActive(syncSubscription);
        RxUtils.unsubscribeIfActive(subscription);
    }

    /**
     * Snapshot of one combined emission; its list fields point at the copied or sorted lists built
     * in loadData.
     */
    public static class TeamHomeData {

        public final UserTeamRole team;
        public final List<TeamAnnouncement> announcements;
        public final List<GameWithTeams> games;
        public final List<Practice> practices;
        public final List<Player> players;
        public final List<Lineup> lineups;

        TeamHomeData(final UserTeamRole team,
                     final List<TeamAnnouncement> announcements,
                     final List<GameWithTeams> games,
                     final List<Practice> practices,
                     final List<Player> players,
                     final List<Lineup> lineups) {
            this.team = team;
            this.announcements = announcements;
            this.games = games;
            this.practices = practices;
            this.players = players;
            this.lineups = lineups;
        }
    }

}
