/*
 * Keeps locally stored team data current by asking ApiService to fetch it again, either for one
 * team on request or for all of the user's teams on a repeating Handler timer. Team ids are turned
 * into TeamAccess flags from TeamDataSource summaries, with postTeamsChanged consulted for teams
 * that have a save date, and those flags decide which per-section fetches run. Every fetch is
 * reduced to one RefreshStatus, where a single ERROR makes the whole result ERROR.
 * requestTeamRefresh and refreshAllTeams share the per-team subjects, so a team already
 * IN_PROGRESS is skipped. The timer starts with scheduleRefresh, stops at the next tick after
 * pauseRefresh, and uses lastRefreshTime to decide when to run.
 */
package app.team.refresh;

import android.os.Handler;
import android.os.HandlerThread;

import app.holder.TeamAccess;
import app.holder.TeamSaveInfo;
import app.network.wiring.ApiService;
import app.util.ListUtils;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.TeamSaveDates;
import com.gc.androidbats.repository.models.basic.UserRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * This does two things:
 * 1. When a team is viewed, it refreshes the details for that team
 * 2. Periodically (on a timer), it refreshes the details for the user's teams
 *
 * The timed refresh runs every <code>refreshIntervalSeconds</code> seconds. If the time since the last
 * refresh is at least refreshIntervalSeconds, it starts immediately. If it's less than that,
 * it runs after the remaining time.
 *
 * When a team is viewed, its status subject is checked. If that team is already being refreshed,
 * the existing subject is returned. Otherwise the details are fetched from the backend and the
 * resulting status is published on the subject.
 */
public class TeamRefreshService {
    /**
     * Read once when the class loads. The refresh task multiplies it by 1000 in int arithmetic
     * before widening to long, so the result is correct only for values up to 2,147,483 seconds.
     */
    private static final int refreshIntervalSeconds = GameChangerApp.getSessionTimeout();
    private TeamDataSource dataStore;
    private ApiService teamRepository;
    private Handler handler;
    /**
     * Makes refreshAllTeams return early while a full refresh is running. It is cleared when that
     * refresh emits its result or fails.
     */
    private AtomicBoolean refreshing;
    /**
     * True while the refresh task keeps reposting itself. scheduleRefresh posts the task only when
     * this is false.
     */
    private AtomicBoolean scheduled;
    /**
     * Epoch millis of the last completed full refresh. It starts at 0, so the first timer tick
     * always refreshes.
     */
    private AtomicLong lastRefreshTime;
    private Runnable refreshTask;
    /**
     * Set by pauseRefresh and cleared by scheduleRefresh. Only the refresh task reads it.
     */
    private AtomicBoolean paused;
    /**
     * Holds one subject per team id. getRefreshSubject creates each lazily and keeps it for the
     * life of the service, so later callers see the last status.
     */
    private Map<String, BehaviorSubject<RefreshStatus>> refreshSubjects;

    public TeamRefreshService(
            TeamDataSource dataStore,
            ApiService teamRepository
    ) {
        this.dataStore = dataStore;
        this.teamRepository = teamRepository;

        refreshSubjects = new HashMap<>();
        refreshing = new AtomicBoolean(false);
        lastRefreshTime = new AtomicLong(0);
        paused = new AtomicBoolean(false);
        scheduled = new AtomicBoolean(false);

        // The timer task runs on this background thread's Looper, not on the main thread.
        // refreshAllTeams is therefore subscribed from here when the timer triggers it.
        HandlerThread handlerThread = new HandlerThread("TeamRefreshService");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        refreshTask = createRefreshTask();
    }

    /**
     * Refreshes only the team record, and only for teams whose team flag is set, with up to 20
     * requests at once. The results collapse into a single status. With no teams, reduce emits its
     * seed, SUCCESS.
     */
    public Observable<RefreshStatus> refreshAll() {
        return fetchUserTeams()
                .flatMap(Observable::from)
                .flatMap(
                        this::refreshTeamIfNeeded,
                        20
                )
                .reduce(RefreshStatus.SUCCESS, this::combineStatus);
    }

    /**
     * A team whose flag is false counts as SUCCESS and sends no request.
     */
    private Observable<RefreshStatus> refreshTeamIfNeeded(TeamAccess access) {
        if (access.team) {
            return refreshTeam(access.teamId);
        } else {
            return Observable.just(RefreshStatus.SUCCESS);
        }
    }

    /**
     * Uses the same pipeline as refreshAll, but over the teams that dataStore.getTeams lists for
     * the given id.
     */
    private Observable<RefreshStatus> refreshEachTeam(String selectedTournamentId) {
        return fetchTeamsForTournament(selectedTournamentId)
                .flatMap(Observable::from)
                .flatMap(
                        this::refreshTeamIfNeeded,
                        20
                )
                .reduce(RefreshStatus.SUCCESS, this::combineStatus);
    }

    /**
     * Each emitted value becomes SUCCESS, and an error is logged and becomes ERROR, so a failed
     * fetch never ends the combined stream with an error. The four helpers below follow the same
     * pattern for their sections.
     */
    private Observable<RefreshStatus> refreshTeam(String teamId) {
        return teamRepository.getTeam(teamId, true)
                .map(team -> RefreshStatus.SUCCESS)
                .onErrorReturn(throwable -> {
                    Timber.e(throwable);
                    return RefreshStatus.ERROR;
                });
    }

    private Observable<RefreshStatus> refreshSchedule(String teamId) {
        return teamRepository.getSchedule(teamId, true)
                .map(schedule -> RefreshStatus.SUCCESS)
                .onErrorReturn(throwable -> {
                    Timber.e(throwable);
                    return RefreshStatus.ERROR;
                });
    }

    private Observable<RefreshStatus> refreshPractices(String teamId) {
        return teamRepository.getPractices(teamId, true)
                .map(practices -> RefreshStatus.SUCCESS)
                .onErrorReturn(throwable -> {
                    Timber.e(throwable);
                    return RefreshStatus.ERROR;
                });
    }

    private Observable<RefreshStatus> refreshAnnouncements(String teamId) {
        return teamRepository.getTeamAnnouncements(teamId, true)
                .map(rsvps -> RefreshStatus.SUCCESS)
                .onErrorReturn(throwable -> {
                    Timber.e(throwable);
                    return RefreshStatus.ERROR;
                });
    }

    private Observable<RefreshStatus> refreshRsvps(String teamId) {
        return teamRepository.allTeamRSVPs(teamId, true)
                .map(rsvps -> RefreshStatus.SUCCESS)
                .onErrorReturn(throwable -> {
                    Timber.e(throwable);
                    return RefreshStatus.ERROR;
                });
    }

    /**
     * Each section's stream is empty when its flag is false, so sections that are switched off add
     * nothing to the reduce.
     */
    private Observable<RefreshStatus> refreshTeamData(TeamAccess teamAccess) {
        String teamId = teamAccess.teamId;

        Observable<RefreshStatus> teamStream = teamAccess.team
                ? refreshTeam(teamId)
                : Observable.empty();
        Observable<RefreshStatus> scheduleStream = teamAccess.schedule
                ? refreshSchedule(teamId)
                : Observable.empty();
        Observable<RefreshStatus> calendarStream = teamAccess.calendar
                ? refreshPractices(teamId)
                : Observable.empty();
        Observable<RefreshStatus> newsStream = teamAccess.teamNews
                ? refreshAnnouncements(teamId)
                : Observable.empty();
        Observable<RefreshStatus> rsvpsStream = teamAccess.rsvps
                ? refreshRsvps(teamAccess.teamId)
                : Observable.empty();

        // concat subscribes in order. The team record is fetched first. Schedule, practices, RSVPs
        // and news then run together through merge. refreshEachTeam, given this team's id, starts
        // only after all of those complete. Example: team SUCCESS, schedule ERROR and the rest
        // SUCCESS reduce to ERROR.
        return Observable.concat(
                teamStream,
                Observable.merge(scheduleStream, calendarStream, rsvpsStream, newsStream),
                refreshEachTeam(teamId)
        ).reduce(RefreshStatus.SUCCESS, this::combineStatus);
    }

    /**
     * Any value other than SUCCESS on either side gives ERROR, so INIT or IN_PROGRESS also count
     * as failure. Once the running value is ERROR it stays ERROR, e.g. SUCCESS, ERROR, SUCCESS
     * gives ERROR.
     */
    private RefreshStatus combineStatus(RefreshStatus previous, RefreshStatus next) {
        if (previous != RefreshStatus.SUCCESS || next != RefreshStatus.SUCCESS) {
            return RefreshStatus.ERROR;
        } else {
            return RefreshStatus.SUCCESS;
        }
    }

    /**
     * IN_PROGRESS is published before any work starts, so a concurrent requestTeamRefresh sees it
     * and does not start a second run. The subscription is not kept, so this refresh cannot be
     * cancelled.
     */
    private void runTeamRefresh(String teamId, BehaviorSubject<RefreshStatus> subject) {
        subject.onNext(RefreshStatus.IN_PROGRESS);
        fetchTeam(teamId)
                .flatMap(access -> {
                    // The summary lookup returned no TeamAccess for this id, so there is nothing
                    // to refresh and the result counts as success.
                    if (access == null) {
                        return Observable.just(RefreshStatus.SUCCESS);
                    } else {
                        return refreshTeamData(access);
                    }
                })
                .subscribe(
                        subject::onNext,
                        throwable -> {
                            subject.onNext(RefreshStatus.ERROR);
                            Timber.e(throwable);
                        }
                );
    }

    private Observable<List<String>> fetchTeamIds() {
        return dataStore.getTeamIds();
    }

    /**
     * Returns the first TeamAccess resolved for the single id, or null when the lookup returns an
     * empty list.
     */
    private Observable<TeamAccess> fetchTeam(String teamId) {
        return fetchTeamsByIds(Collections.singletonList(teamId))
                .map(sectionAccesses -> {
                    if (sectionAccesses.size() > 0) {
                        return sectionAccesses.get(0);
                    } else {
                        return null;
                    }
                });
    }

    /**
     * The list from getUserRoles(true) is ignored; its emission only triggers a read of the stored
     * roles. Each role's entity id is then treated as a team id.
     */
    private Observable<List<TeamAccess>> fetchUserTeams() {
        return teamRepository.getUserRoles(true)
                .flatMap(ignored -> dataStore.observeUserRoles())
                .map(userRoles -> ListUtils.map(userRoles, UserRole::getEntityId))
                .flatMap(this::fetchTeamsByIds);
    }

    private Observable<List<TeamAccess>> fetchTeamsForTournament(String tournamentId) {
        return dataStore.getTeams(tournamentId)
                .map(teams -> ListUtils.map(teams, Team::getId))
                .flatMap(this::fetchTeamsByIds);
    }

    /**
     * Builds a TeamAccess from every summary. Summaries with a non-null saveDate go to
     * postTeamsChanged, and the server's answer is merged over the local entries. When no summary
     * has a save date, no request is made. A duplicate teamId keeps the later summary, and the
     * result follows HashMap order, not input order.
     */
    private Observable<List<TeamAccess>> fetchTeamsByIds(List<String> teamIds) {
        return dataStore.getTeamSummaries(teamIds)
                .flatMap(teams -> {
                    List<TeamSaveInfo> changedTeams = new ArrayList<>();
                    Map<String, TeamAccess> teamsMap = new HashMap<>();

                    for (TeamSaveInfo team : teams) {
                        teamsMap.put(team.teamId, buildRefreshOptions(team));
                        if (team.saveDate != null) {
                            changedTeams.add(team);
                        }
                    }

                    if (changedTeams.size() == 0) {
                        return Observable.just(new ArrayList<>(teamsMap.values()));
                    }

                    return teamRepository.postTeamsChanged(changedTeams)
                            .map(updatedTeams -> mergeTeams(updatedTeams, teamsMap));
                });
    }

    /**
     * A flag is true when the matching save date is null. An enabled team can only have its team
     * flag set, and its section flags are always false. Otherwise saveDates must be non-null.
     * Example: a team that is not enabled, with only a schedule date set, gets true for every flag
     * except schedule.
     */
    private TeamAccess buildRefreshOptions(TeamSaveInfo team) {
        if (team.enabled) {
            return new TeamAccess(
                    team.teamId,
                    team.saveDate == null,
                    false,
                    false,
                    false,
                    false
            );
        } else {
            TeamSaveDates saveDates = team.saveDates;
            return new TeamAccess(
                    team.teamId,
                    team.saveDate == null,
                    saveDates.getSchedule() == null,
                    saveDates.getCalendar() == null,
                    saveDates.getTeamNews() == null,
                    saveDates.getRsvps() == null
            );
        }
    }

    /**
     * Server entries for ids not seen locally are added as they are. For known ids,
     * old.merge(updated) decides the entry. teamsMap is changed in place.
     */
    private List<TeamAccess> mergeTeams(
            List<TeamAccess> updatedTeams,
            Map<String, TeamAccess> teamsMap
    ) {
        for (TeamAccess updated : updatedTeams) {
            TeamAccess old = teamsMap.get(updated.teamId);
            if (old == null) {
                teamsMap.put(updated.teamId, updated);
            } else {
                teamsMap.put(updated.teamId, old.merge(updated));
            }
        }

        return new ArrayList<>(teamsMap.values());
    }

    /**
     * Starts a full refresh without waiting for it. The caller gets no result, and the method
     * returns at once if a full refresh is already running.
     */
    public void refreshAllTeams() {
        if (refreshing.get()) {
            return;
        }
        refreshing.set(true);

        fetchUserTeams()
                .flatMap(observableList -> Observable.from(observableList))
                .flatMap(
                        (access) -> {
                            BehaviorSubject<RefreshStatus> subject = getRefreshSubject(access.teamId);
                            // A BehaviorSubject always holds a value, starting at INIT, so this
                            // returns the current status without waiting.
                            RefreshStatus current = subject.toBlocking().first();
                            // A team already being refreshed through requestTeamRefresh counts as
                            // SUCCESS and is not fetched again.
                            if (current == RefreshStatus.IN_PROGRESS) {
                                return Observable.just(RefreshStatus.SUCCESS);
                            } else {
                                subject.onNext(RefreshStatus.IN_PROGRESS);
                                return refreshTeamData(access)
                                        .doOnNext(subject::onNext)
                                        .doOnError((throwable) -> subject.onNext(RefreshStatus.ERROR))
                                        .doOnUnsubscribe(() -> {
                                            // If the stream is unsubscribed before a final status
                                            // arrives, ERROR is published so the subject does not
                                            // stay IN_PROGRESS.
                                            if (subject.toBlocking().first() == RefreshStatus.IN_PROGRESS) {
                                                subject.onNext(RefreshStatus.ERROR);
                                            }
                                        });
                            }
                        },
                        20
                )
                .concatWith(
                        fetchTeamIds()
                                .flatMap(Observable::from)
                                .flatMap(
                                        teamId -> teamRepository.getTournament(teamId, true)
                                                .map(tournaments -> RefreshStatus.SUCCESS)
                                                .onErrorReturn(throwable -> RefreshStatus.ERROR),
                                    20
                                )
                )
                .reduce(RefreshStatus.SUCCESS, this::combineStatus)
                .subscribe(
                        (ignored) -> {
                            // Runs for any combined status, ERROR included, so the timer waits a
                            // full interval either way. On the error path below, the time is not
                            // updated, so the next tick refreshes again.
                            refreshing.set(false);
                            lastRefreshTime.set(new Date().getTime());
                        },
                        (throwable) -> {
                            refreshing.set(false);
                            Timber.e(throwable);
                        }
                );
    }

    /**
     * Runs for every user team whatever its flags, fetching the team, schedule and RSVPs together.
     * The outer flatMap sets no limit on how many teams run at once.
     */
    public Observable<RefreshStatus> refreshAllDetails() {
        return fetchUserTeams()
                .flatMap(
                        Observable::from
                )
                .flatMap(
                        teamAccess -> Observable.merge(
                                refreshTeam(teamAccess.teamId),
                                refreshSchedule(teamAccess.teamId),
                                refreshRsvps(teamAccess.teamId)
                        )
                )
                .reduce(RefreshStatus.SUCCESS, this::combineStatus);
    }

    /**
     * paused is cleared first, so a task that is already posted keeps looping when it next runs
     * instead of stopping.
     */
    public void scheduleRefresh() {
        paused.set(false);
        if (scheduled.get()) {
            return;
        }

        handler.post(refreshTask);
    }

    /**
     * Returns the team's shared subject, whose subscribers first receive the latest status and
     * then later ones. A new refresh starts only when the status is not IN_PROGRESS.
     */
    public Observable<RefreshStatus> requestTeamRefresh(String teamId) {
        BehaviorSubject<RefreshStatus> subject = getRefreshSubject(teamId);
        if (subject.toBlocking().first() != RefreshStatus.IN_PROGRESS) {
            runTeamRefresh(teamId, subject);
        }

        return subject;
    }

    /**
     * Takes effect at the next tick, which clears scheduled and stops reposting. A refresh that is
     * already running is not cancelled.
     */
    public void pauseRefresh() {
        paused.set(true);
    }

    private BehaviorSubject<TeamRefreshService.RefreshStatus> getRefreshSubject(String teamId) {
        BehaviorSubject<RefreshStatus> subject = refreshSubjects.get(teamId);
        if (subject == null) {
            subject = BehaviorSubject.create(RefreshStatus.INIT);
            refreshSubjects.put(teamId, subject);
        }

        return subject;
    }

    /**
     * Example: with an interval of 1800 s (1,800,000 ms), a refresh 600,000 ms ago means no
     * refresh now and a repost after 1,200,000 ms. When a refresh is triggered, the task reposts
     * after the full interval without waiting for the refresh to finish.
     */
    private Runnable createRefreshTask() {
        return new Runnable() {
            @Override
            public void run() {
                if (paused.get()) {
                    scheduled.set(false);
                    return;
                }

                // Set on every run that is not paused, so scheduleRefresh does not post a second
                // copy while this loop is alive.
                scheduled.set(true);

                long currentTime = new Date().getTime();
                long lastRefreshedTime = lastRefreshTime.get();
                long millisSinceRefresh = currentTime - lastRefreshedTime;
                long intervalMillis = refreshIntervalSeconds * 1000;

                Handler triggeredHandler;
                long triggeredInterval;
                if (millisSinceRefresh >= intervalMillis) {
                    Timber.d("Starting timed refresh");
                    refreshAllTeams();
                    triggeredHandler = handler;
                    triggeredInterval = intervalMillis;
                } else {
                    triggeredHandler = handler;
                    triggeredInterval = intervalMillis - millisSinceRefresh;
                }
                triggeredHandler.postDelayed(this, triggeredInterval);
            }
        };
    }

    public enum RefreshStatus {
        /**
         * Only used as the starting value of each new subject.
         */
        INIT,
        IN_PROGRESS,
        SUCCESS,
        ERROR
    }
}
