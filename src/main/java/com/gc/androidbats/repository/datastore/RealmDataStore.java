/*
 * Stores and reads team, game, practice, player, RSVP and log data in a per-user Realm file, and
 * implements TeamDataSource on top of it. Reads and writes are scheduled on one background handler
 * thread. Reads go through runAsync, open a short-lived Realm, run a query function and close the
 * Realm again; queryResults, queryModel and queryModelOrFail copy results out first. Writes go
 * through runTransactionAsync, which posts a transaction as soon as it is called and reports
 * completion or failure through an AsyncSubject. The Boolean "monitor" methods hand out
 * RealmQueryObserver loading states cached by key, built on a long-lived Realm opened on the realm
 * thread during initialize; tearDown releases them, and later monitor requests emit false.
 */
package com.gc.androidbats.repository.datastore;

import com.gc.androidbats.repository.datastore.errors.EntityNotFoundException;
import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.IabLog;
import com.gc.androidbats.repository.models.basic.IabPurchase;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.NewSeasonLink;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.RadioLog;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.StreamState;
import com.gc.androidbats.repository.models.basic.SyncedTransaction;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser;
import com.gc.androidbats.repository.models.basic.TeamEventRSVP;
import com.gc.androidbats.repository.models.basic.TeamUsers;
import com.gc.androidbats.repository.models.basic.Tournament;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.repository.models.basic.UserAssociationRequest;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.util.logging.LoggingContext;

import app.error.ResolveException;
import app.holder.RosterAnalyzer;
import app.holder.TeamSaveInfo;
import app.analytics.rx.RxException;
import app.util.DateTimeUtils;
import app.util.ListUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;
import io.realm.RealmModel;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Constructing an instance starts the background thread and opens the user's Realm at once, and
 * with the default shouldCompact it also compacts the file first.
 */
public class RealmDataStore implements TeamDataSource {

    /**
     * Monitor key prefixes; monitorKey appends "-" and an id, so each team, game, event or
     * tournament gets its own cached monitor entry.
     */
    private static final String PLAYERS_MONITOR = "AllPlayersMonitor";
    private static final String LINEUPS_MONITOR = "LineupsMonitor";
    private static final String ANNOUNCEMENTS_MONITOR = "TeamAnnouncementsMonitor";
    private static final String GAMES_MONITOR = "GamesMonitor";
    private static final String GAME_MONITOR = "GameMonitor";
    private static final String STREAMS_MONITOR = "StreamsMonitor";
    private static final String PRACTICES_MONITOR = "PracticesMonitor";
    private static final String RSVPS_MONITOR = "RsvpsMonitor";
    private static final String RSVPS_EVENT_MONITOR = "RsvpsEventMonitor";
    private static final String TOURNAMENT_MONITOR = "TournamentMonitor";

    /**
     * These keys are used without an id suffix, so each names a single monitor shared across the
     * whole store.
     */
    static final String TEAMS_MONITOR = "TeamsMonitor";
    static final String IAB_PURCHASES_MONITOR = "IABPurchasesMonitor";
    /**
     * typeValue strings matched by userRoleExists: PLAYER for observeSyncing and TEAM for
     * isSynced.
     */
    static final UserRole.Type FIRST_TRY_ROLE_TYPE = UserRole.Type.PLAYER;
    static final UserRole.Type FINAL_TRY_ROLE_TYPE = UserRole.Type.TEAM;
    static final String USER_ROLE_MONITOR = "TeamUserRolesMonitor";

    /**
     * Long-lived instance opened on realmThread by openRealmOnThread; executeTransaction hands it
     * to monitor setup code, and releaseResources closes it and sets it to null.
     */
    private Realm realm;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Single background thread: runAsync schedules on its looper, while runTransactionAsync,
     * executeTransaction, removeTeamData and tearDown post Runnables to it.
     */
    BackgroundHandlerThread realmThread;
    /**
     * Cached monitors keyed by monitorKey strings; releaseResources sets this to null, which
     * observeMonitor checks so that it returns false instead of building a monitor.
     */
    private Map<String, RealmQueryObserver.LoadingState> monitors;
    /**
     * Built once in initialize and reused by openRealm, realmFileSize and getDatabaseFile, so all
     * of them point at the same file.
     */
    RealmConfiguration realmConfiguration;
    /**
     * Selects the Realm file; realmFileName turns it into "user-<id>.realm".
     */
    private final String userId;

    /**
     * userId is assigned before initialize runs because createRealmConfiguration reads it through
     * currentRealmFileName.
     */
    public RealmDataStore(String userId) {
        this.userId = userId;
        initialize();
    }

    /**
     * Lists the team-scoped monitor keys that removeTeamData drops from the map; for teamId "t1"
     * it gives "AllPlayersMonitor-t1", "LineupsMonitor-t1" and so on.
     */
    private List<String> monitorKeys(String teamId) {
        List<String> keys = new ArrayList<>();
        keys.add(monitorKey(PLAYERS_MONITOR, teamId));
        keys.add(monitorKey(LINEUPS_MONITOR, teamId));
        keys.add(monitorKey(ANNOUNCEMENTS_MONITOR, teamId));
        keys.add(monitorKey(GAMES_MONITOR, teamId));
        keys.add(monitorKey(GAMES_MONITOR, teamId));
        keys.add(monitorKey(STREAMS_MONITOR, teamId));
        keys.add(monitorKey(PRACTICES_MONITOR, teamId));
        keys.add(monitorKey(RSVPS_MONITOR, teamId));
        keys.add(monitorKey(RSVPS_EVENT_MONITOR, teamId));
        keys.add(monitorKey(TOURNAMENT_MONITOR, teamId));

        return keys;
    }

    /**
     * Example: userId "42" gives "user-42.realm".
     */
    private static String realmFileName(String userId) {
        return "user-" + userId + ".realm";
    }

    /**
     * Computes the path of a user's Realm file without opening it. It builds a configuration with
     * the same file name and the builder's default directory, as createRealmConfiguration also
     * does. Schema version and migration play no part in the path, so they are not set here.
     */
    public static File realmFile(String userId) {
        final RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name(realmFileName(userId));
        RealmConfiguration realmConfiguration = builder.build();
        return new File(realmConfiguration.getRealmDirectory().getAbsolutePath(), realmConfiguration.getRealmFileName());
    }

    /**
     * Upserts a SyncedTransaction stamped with the current time. The write is posted at once, and
     * the subscription here sends any failure to Timber.e.
     */
    public void storeSyncedTransaction(final String txId) {
        final SyncedTransaction syncedTransaction =
            new SyncedTransaction(txId, DateTimeUtils.getCurrentTimestamp());
        runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(syncedTransaction);
            }
        }).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Timber.d("Stored a synced transaction");
            }
        }, Timber::e);
    }

    /**
     * Collects the team ids of RSVPs already stored for the event, leaving out teamId. Example:
     * event e1 with rows for teams A, B and C, queried with A, gives [B, C]. saveEventRsvp fans a
     * new RSVP out to these teams.
     */
    private List<String> rsvpTeamIds(Realm realm, String eventId, String teamId) {
        List<String> teamIds = new LinkedList<>();
        RealmQuery<TeamEventRSVP> existingRsvps = realm.where(TeamEventRSVP.class);
        existingRsvps.equalTo("eventId", eventId);
        existingRsvps.notEqualTo("teamId", teamId);
        for (TeamEventRSVP rsvp : existingRsvps.findAll()) {
            teamIds.add(rsvp.getTeamId());
        }
        return teamIds;
    }

    /**
     * Builds one TeamSaveInfo per requested id, in input order. A missing team gives (id, false,
     * null, null), an orphan team gives (id, true, its server save date, null), and any other team
     * also carries a copy of its section save dates from RealmModelQueries.copyTeamSaveDates. The
     * Realm is opened and closed inside the callable on the realm thread.
     */
    @Override
    public Observable<List<TeamSaveInfo>> getTeamSummaries(final List<String> teamIds) {
        return runAsync(new Callable<List<TeamSaveInfo>>() {
            @Override
            public List<TeamSaveInfo> call() {
                try (Realm realm = openRealm()) {
                    List<TeamSaveInfo> summaries = new ArrayList<>();
                    for (String teamId : teamIds) {
                        Team team = RealmModelQueries.getTeam(realm, teamId);
                        if (team == null) {
                            summaries.add(new TeamSaveInfo(teamId, false, null, null));
                        } else if (team.isOrphanTeam()) {
                            summaries.add(new TeamSaveInfo(teamId, true, team.getServerSaveDate(),
                                null));
                        } else {
                            summaries.add(new TeamSaveInfo(teamId, false, team.getServerSaveDate(),
                                RealmModelQueries.copyTeamSaveDates(realm, teamId)));
                        }
                    }
                    return summaries;
                }
            }
        });
    }

    /**
     * Wraps storeModel in a posted transaction, so the SyncUtils check and the upsert of a single
     * model commit together.
     */
    private <T extends RealmModel & IndexableModel & SyncableModel> Observable<Void>
        saveModelAsync(final T model, final SaveMode saveMode) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                storeModel(realm, model, saveMode);
            }
        });
    }

    /**
     * Emits the USER_ROLE_MONITOR loading state over roles whose typeValue is PLAYER. isSynced
     * uses the same key, so whichever of the two runs first fixes the query that the cached
     * monitor watches until it is released.
     */
    @Override
    public Observable<Boolean> observeSyncing() {
        return userRoleExists(USER_ROLE_MONITOR, FIRST_TRY_ROLE_TYPE.toString());
    }

    /**
     * Shares the USER_ROLE_MONITOR key with observeSyncing; when this call comes first, it builds
     * the monitor over TEAM-type roles.
     */
    @Override
    public Observable<Boolean> isSynced() {
        return userRoleExists(USER_ROLE_MONITOR, FINAL_TRY_ROLE_TYPE.toString());
    }

    /**
     * Monitor keyed "StreamsMonitor-<teamId>" over RealmModelQueries.queryStreams for the team;
     * repeated calls for the same team share one cached monitor.
     */
    @Override
    public Observable<Boolean> isTeamSynced(String teamId) {
        return observeMonitor(monitorKey(STREAMS_MONITOR, teamId),
            new Function1<Realm, RealmQuery<Stream>>() {
                @Override
                public RealmQuery<Stream> invoke(Realm realm) {
                    return RealmModelQueries.queryStreams(realm, teamId);
                }
            });
    }

    /**
     * Monitor under the fixed IAB_PURCHASES_MONITOR key over every stored IabPurchase, with no
     * team filter.
     */
    @Override
    public Observable<Boolean> hasPendingWork() {

        return observeMonitor(IAB_PURCHASES_MONITOR, new Function1<Realm, RealmQuery<IabPurchase>>() {
            @Override
            public RealmQuery<IabPurchase> invoke(Realm realm) {
                return realm.where(IabPurchase.class);
            }
        });
    }

    /**
     * Builds a monitor whose query matches UserRole rows by typeValue. The typeValue only takes
     * effect when this call is the one that creates the monitor for monitorKey.
     */
    private Observable<Boolean> userRoleExists(String monitorKey, final String typeValue) {
        return observeMonitor(monitorKey, new Function1<Realm, RealmQuery<UserRole>>() {
            @Override
            public RealmQuery<UserRole> invoke(Realm realm) {
                RealmQuery<UserRole> query = realm.where(UserRole.class);
                query.equalTo("typeValue", typeValue);
                return query;
            }
        });
    }

    /**
     * Detached copy of the team with that id, or EntityNotFoundException naming Team and the id.
     */
    @Override
    public Observable<Team> getTeam(final String teamId) {
        return getModelById(Team.class, teamId);
    }

    /**
     * One-time snapshot of every role, copied out of Realm by queryResults.
     */
    @Override
    public Observable<List<UserRole>> getUserRoles() {
        return queryResults(new Func1<Realm, RealmResults<UserRole>>() {
            @Override
            public RealmResults<UserRole> call(Realm realm) {
                return realm.where(UserRole.class).findAll();
            }
        });
    }

    /**
     * One-time snapshot like getUserRoles, limited to roles whose typeValue is TEAM. runAsync
     * emits once, so later changes are not pushed to the subscriber.
     */
    @Override
    public Observable<List<UserRole>> observeUserRoles() {
        return queryResults(new Func1<Realm, RealmResults<UserRole>>() {
            @Override
            public RealmResults<UserRole> call(Realm realm) {
                RealmQuery<UserRole> query = realm.where(UserRole.class);
                query.equalTo("typeValue", UserRole.Type.TEAM.toString());
                return query.findAll();
            }
        });
    }

    /**
     * Looks up the role by entityId. When none is stored, the not-found error becomes a default
     * UserRole for the team with Role.NONE and Type.TEAM, so subscribers get a value instead of an
     * error. Other errors pass through unchanged.
     */
    @Override
    public Observable<UserRole> getUserRole(final String teamId) {
        return queryModelOrFail(
            new Func1<Realm, UserRole>() {
                @Override
                public UserRole call(Realm realm) {
                    RealmQuery<UserRole> query = realm.where(UserRole.class);
                    query.equalTo("entityId", teamId);
                    return query.findFirst();
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends UserRole>>() {
            @Override
            public Observable<? extends UserRole> call(Throwable error) {
                if (error instanceof EntityNotFoundException) {
                    return Observable.just(new UserRole(teamId, UserRole.Role.NONE, true,
                        UserRole.Type.TEAM));
                }
                return Observable.error(error);
            }
        });
    }

    /**
     * Detached Player by id; a missing id fails with EntityNotFoundException(Player.class,
     * playerId).
     */
    @Override
    public Observable<Player> getPlayer(String playerId) {
        return getModelById(Player.class, playerId);
    }

    /**
     * Players of the team whose statusValue is ACTIVE, copied out of Realm.
     */
    @Override
    public Observable<List<Player>> getActivePlayers(final String teamId) {
        return queryResults(new Func1<Realm, RealmResults<Player>>() {
            @Override
            public RealmResults<Player> call(Realm realm) {
                return activePlayersQuery(realm, teamId).findAll();
            }
        });
    }

    /**
     * Every player with this teamId, whatever its status.
     */
    @Override
    public Observable<List<Player>> getPlayers(final String teamId) {
        return queryResults(new Func1<Realm, RealmResults<Player>>() {
            @Override
            public RealmResults<Player> call(Realm realm) {
                return playersQuery(realm, teamId).findAll();
            }
        });
    }

    /**
     * Monitor keyed "AllPlayersMonitor-<teamId>" over the same unfiltered player query that
     * getPlayers uses.
     */
    @Override
    public Observable<Boolean> isTeamLocked(final String teamId) {
        return observeMonitor(monitorKey(PLAYERS_MONITOR, teamId),
            new Function1<Realm, RealmQuery<Player>>() {
                @Override
                public RealmQuery<Player> invoke(Realm realm) {
                    return playersQuery(realm, teamId);
                }
            });
    }

    /**
     * Lineups of the team ordered by orderingIndex ascending, so index 0 comes first;
     * saveLineupList replaces this set as a whole.
     */
    @Override
    public Observable<List<Lineup>> getLineups(final String teamId) {
        return queryResults(new Func1<Realm, RealmResults<Lineup>>() {
            @Override
            public RealmResults<Lineup> call(Realm realm) {
                RealmQuery<Lineup> query = realm.where(Lineup.class);
                query.equalTo("teamId", teamId);
                return query.findAllSorted("orderingIndex", Sort.ASCENDING);
            }
        });
    }

    /**
     * Reads the link whose id equals the team id; queryModel emits null rather than an error when
     * there is none.
     */
    @Override
    public Observable<NewSeasonLink> getNewSeasonLinkFor(final String teamId) {
        return queryModel(new Func1<Realm, NewSeasonLink>() {
            @Override
            public NewSeasonLink call(Realm realm) {
                RealmQuery<NewSeasonLink> query = realm.where(NewSeasonLink.class);
                query.equalTo("id", teamId);
                return query.findFirst();
            }
        });
    }

    /**
     * Deletes the link stored under the team id; when there is no link, the transaction changes
     * nothing and still completes.
     */
    public Observable<Void> deleteNewSeasonLink(final String teamId) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<NewSeasonLink> query = realm.where(NewSeasonLink.class);
                query.equalTo("id", teamId);
                NewSeasonLink link = query.findFirst();
                if (link != null) {
                    link.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Teams whose owningTeamId equals the argument, leaving out those with status TBD; the filter
     * uses the parameter, not the userId field.
     */
    @Override
    public Observable<List<Team>> getTeams(final String userId) {
        return queryResults(new Func1<Realm, RealmResults<Team>>() {
            @Override
            public RealmResults<Team> call(Realm realm) {
                RealmQuery<Team> teamsQuery = realm.where(Team.class);
                teamsQuery.equalTo("owningTeamId", userId);
                teamsQuery.notEqualTo("statusValue", Team.Status.TBD.name());
                return teamsQuery.findAll();
            }
        });
    }

    /**
     * Active games where the team plays home or away; see activeGamesQuery.
     */
    @Override
    public Observable<List<Game>> getGames(final String teamId) {
        return queryResults(new Func1<Realm, RealmResults<Game>>() {
            @Override
            public RealmResults<Game> call(Realm realm) {
                return activeGamesQuery(realm, teamId).findAll();
            }
        });
    }

    @Override
    public Observable<Game> getGame(final String gameId) {
        return getModelById(Game.class, gameId);
    }

    /**
     * Monitor keyed "GamesMonitor-<teamId>" over the same active home-or-away query that getGames
     * uses.
     */
    @Override
    public Observable<Boolean> isEventSaved(final String teamId) {
        return observeMonitor(monitorKey(GAMES_MONITOR, teamId),
            new Function1<Realm, RealmQuery<Game>>() {
                @Override
                public RealmQuery<Game> invoke(Realm realm) {
                    return activeGamesQuery(realm, teamId);
                }
            });
    }

    /**
     * Monitor keyed "GameMonitor-<gameId>" over the single game with that id, whatever its status.
     */
    @Override
    public Observable<Boolean> isGameDeleted(String gameId) {
        return observeMonitor(monitorKey(GAME_MONITOR, gameId),
            new Function1<Realm, RealmQuery<Game>>() {
                @Override
                public RealmQuery<Game> invoke(Realm realm) {
                    RealmQuery<Game> query = realm.where(Game.class);
                    query.equalTo("id", gameId);
                    return query;
                }
            });
    }

    /**
     * Events for the game as returned by RealmModelQueries.getStreamEvents, then copied out by
     * queryResults.
     */
    @Override
    public Observable<List<Event>> getEvents(final String gameId) {
        return queryResults(new Func1<Realm, RealmResults<Event>>() {
            @Override
            public RealmResults<Event> call(Realm realm) {
                return RealmModelQueries.getStreamEvents(realm, gameId);
            }
        });
    }

    /**
     * Looks the state up by streamId rather than by an id field. A missing row is re-raised as an
     * EntityNotFoundException carrying StreamState and the stream id, in place of the bare one
     * that queryModelOrFail throws.
     */
    @Override
    public Observable<StreamState> getStreamState(final String streamId) {
        return queryModelOrFail(new Func1<Realm, StreamState>() {
            @Override
            public StreamState call(Realm realm) {
                RealmQuery<StreamState> query = realm.where(StreamState.class);
                query.equalTo("streamId", streamId);
                return query.findFirst();
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends StreamState>>() {
            @Override
            public Observable<? extends StreamState> call(Throwable error) {
                if (error instanceof EntityNotFoundException) {
                    return Observable.error(new EntityNotFoundException(StreamState.class, streamId));
                }
                return Observable.error(error);
            }
        });
    }

    @Override
    public Observable<Stream> getStream(String streamId) {
        return getModelById(Stream.class, streamId);
    }

    /**
     * All streams stored for the game, with no sort order applied.
     */
    @Override
    public Observable<List<Stream>> getStreams(final String gameId) {
        return queryResults(new Func1<Realm, RealmResults<Stream>>() {
            @Override
            public RealmResults<Stream> call(Realm realm) {
                RealmQuery<Stream> query = realm.where(Stream.class);
                query.equalTo("gameId", gameId);
                return query.findAll();
            }
        });
    }

    /**
     * Diagnostic string with the file size in bytes and Realm's global and local instance counts
     * for this configuration, e.g. "FS: 1048576 GC: 2 LC: 1".
     */
    public String realmInfo() {
        return "FS: " + realmFileSize() + " GC: " +
            Realm.getGlobalInstanceCount(createRealmConfiguration()) + " LC: " +
            Realm.getLocalInstanceCount(createRealmConfiguration());
    }

    /**
     * Pending requests held in the team's TeamUsers row; queryList turns a null result into an
     * empty list.
     */
    @Override
    public Observable<List<UserAssociationRequest>> getAssociationRequests(final String teamId) {
        return queryList(new Func1<Realm, List<UserAssociationRequest>>() {
            @Override
            public List<UserAssociationRequest> call(Realm realm) {
                RealmQuery<TeamUsers> query = realm.where(TeamUsers.class);
                query.equalTo("teamId", teamId);
                TeamUsers requests = query.findFirst();
                return requests != null ? requests.getRequests() : null;
            }
        });
    }

    /**
     * Monitor keyed "PracticesMonitor-<teamId>" over the team's active practices.
     */
    @Override
    public Observable<Boolean> isUserAdmin(String teamId) {
        return observeMonitor(monitorKey(PRACTICES_MONITOR, teamId),
            new Function1<Realm, RealmQuery<Practice>>() {
                @Override public RealmQuery<Practice> invoke(Realm realm) {
                    return activePracticesQuery(realm, teamId);
                }
            });
    }

    @Override
    public Observable<Practice> getPractice(final String practiceId) {
        return getModelById(Practice.class, practiceId);
    }

    /**
     * Active practices of the team, copied out of Realm.
     */
    @Override
    public Observable<List<Practice>> getPractices(final String teamId) {
        return queryResults(
            new Func1<Realm, RealmResults<Practice>>() {
                @Override
                public RealmResults<Practice> call(Realm realm) {
                    return activePracticesQuery(realm, teamId).findAll();
                }
            }
        );
    }

    /**
     * Monitor keyed "TournamentMonitor-<tournamentId>" over the tournament with that id.
     */
    @Override
    public Observable<Boolean> isUserMember(String tournamentId) {
        return observeMonitor(monitorKey(TOURNAMENT_MONITOR, tournamentId),
            new Function1<Realm, RealmQuery<Tournament>>() {
                @Override public RealmQuery<Tournament> invoke(Realm realm) {
                    RealmQuery<Tournament> query = realm.where(Tournament.class);
                    query.equalTo("id", tournamentId);
                    return query;
                }
            });
    }

    /**
     * Snapshot of every stored purchase.
     */
    @Override
    public Observable<List<IabPurchase>> getIabPurchases() {
        return queryResults(new Func1<Realm, RealmResults<IabPurchase>>() {
            @Override
            public RealmResults<IabPurchase> call(Realm realm) {
                return realm.where(IabPurchase.class).findAll();
            }
        });
    }

    /**
     * The team's announcements with no sort order; saveAnnouncements rewrites this set as a whole.
     */
    @Override
    public Observable<List<TeamAnnouncement>> getAnnouncements(final String teamId) {
        return queryResults(new Func1<Realm, RealmResults<TeamAnnouncement>>() {
            @Override
            public RealmResults<TeamAnnouncement> call(Realm realm) {
                RealmQuery<TeamAnnouncement> query = realm.where(TeamAnnouncement.class);
                query.equalTo("teamId", teamId);
                return query.findAll();
            }
        });
    }

    /**
     * findTeamUsers never returns null, so a team with no stored row yields the empty users list
     * of a newly built TeamUsers.
     */
    @Override
    public Observable<List<TeamCommunityUser>> getCommunityUsers(final String teamId) {
        return queryList(new Func1<Realm, List<TeamCommunityUser>>() {
            @Override
            public List<TeamCommunityUser> call(Realm realm) {
                TeamUsers teamUsers = findTeamUsers(realm, teamId);
                return teamUsers != null ? teamUsers.getUsers() : null;
            }
        });
    }

    /**
     * Copies the RSVPs out inside the query function, because queryList, unlike queryResults,
     * returns what the function gives without detaching it, and the Realm closes right after.
     */
    @Override
    public Observable<List<TeamEventRSVP>> getRsvps(final String teamId) {
        return queryList(
            new Func1<Realm, List<TeamEventRSVP>>() {
                @Override
                public List<TeamEventRSVP> call(Realm realm) {
                    RealmQuery<TeamEventRSVP> query = realm.where(TeamEventRSVP.class);
                    query.equalTo("teamId", teamId);
                    return realm.copyFromRealm(query.findAll());
                }
            }
        );
    }

    /**
     * Returns the first RSVP whose eventId matches. When saveEventRsvp has stored rows for several
     * teams under one event, any of them may be the one returned. When none is stored, the result
     * is a bare EntityNotFoundException.
     */
    @Override
    public Observable<TeamEventRSVP> getRsvp(final String eventId) {
        return queryModelOrFail(
            new Func1<Realm, TeamEventRSVP>() {
                @Override
                public TeamEventRSVP call(Realm realm) {
                    RealmQuery<TeamEventRSVP> query = realm.where(TeamEventRSVP.class);
                    query.equalTo("eventId", eventId);
                    return query.findFirst();
                }
            }
        );
    }

    /**
     * Monitor keyed "RsvpsMonitor-<teamId>" over that team's RSVPs.
     */
    @Override
    public Observable<Boolean> isPlayerDeleted(String teamId) {
        return observeMonitor(monitorKey(RSVPS_MONITOR, teamId),
            new Function1<Realm, RealmQuery<TeamEventRSVP>>() {
                @Override public RealmQuery<TeamEventRSVP> invoke(Realm realm) {
                    RealmQuery<TeamEventRSVP> query = realm.where(TeamEventRSVP.class);
                    query.equalTo("teamId", teamId);
                    return query;
                }
            });
    }

    /**
     * Monitor keyed "RsvpsEventMonitor-<eventId>" over the RSVPs for the event across all teams.
     */
    @Override
    public Observable<Boolean> isTeamOwner(String eventId) {
        return observeMonitor(monitorKey(RSVPS_EVENT_MONITOR, eventId),
            new Function1<Realm, RealmQuery<TeamEventRSVP>>() {
                @Override
                public RealmQuery<TeamEventRSVP> invoke(Realm realm) {
                    RealmQuery<TeamEventRSVP> query = realm.where(TeamEventRSVP.class);
                    query.equalTo("eventId", eventId);
                    return query;
                }
            });
    }

    /**
     * The team id is read up front for markTeamChangedById. In LOCAL mode,
     * RealmModelQueries.savePlayer runs first; if it returns a player with a different id, a
     * ResolveException is raised through RxException.throwUnchecked. A runtime exception inside
     * the transaction aborts it and reaches subscribers through runTransactionAsync.
     * saveSyncedPlayer runs last for every mode.
     */
    @Override
    public Observable<Void> savePlayer(final Player player, final SaveMode saveMode) {
        final String teamId = player.getTeamId();
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (saveMode == SaveMode.LOCAL) {
                    Player existingPlayer = RealmModelQueries.savePlayer(realm, player);
                    if (existingPlayer != null) {
                        if (!existingPlayer.getId().equals(player.getId())) {
                            RxException.throwUnchecked(new ResolveException());
                        }
                    }
                    // Re-reads the stored player after RealmModelQueries.savePlayer; the team is
                    // marked changed when there is no row yet or the stored status differs from
                    // the incoming one.
                    RealmQuery<Player> query = realm.where(Player.class);
                    query.equalTo("id", player.getId());
                    Player fetchedPlayer = query.findFirst();
                    if (fetchedPlayer == null || fetchedPlayer.getStatus() != player.getStatus()) {
                        RealmModelQueries.markTeamChangedById(realm, teamId);
                    }
                }
                RealmModelQueries.saveSyncedPlayer(realm, player, saveMode);
            }
        });
    }

    /**
     * Appends a RadioLog with the current time and the given id. Nothing is returned; the write is
     * posted at once and a failure is logged with Timber.e.
     */
    @Override
    public void removeUser(final String uniqueId) {
        RadioLog radioLog = new RadioLog(DateTimeUtils.now(), uniqueId);
        runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(radioLog);
            }
        }).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Timber.d("Logged Radio Event: " + uniqueId);
            }
        }, Timber::e);
    }

    /**
     * Writes an IabLog with the current timestamp and the id, fire-and-forget in the same way as
     * removeUser.
     */
    @Override
    public void clearTeam(final String uniqueId) {
        IabLog iabLog = new IabLog(DateTimeUtils.getCurrentTimestamp(), uniqueId);
        runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(iabLog);
            }
        }).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Timber.d("Logged an IAB event");
            }
        }, Timber::e);
    }

    /**
     * Writes one RadioLog per id in a single transaction, all sharing the timestamp taken when the
     * transaction runs; an empty list commits an empty transaction.
     */
    @Override
    public void deleteTeams(final List<String> uniqueId) {
        runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final Date timestamp = DateTimeUtils.now();
                for (String event : uniqueId) {
                    realm.copyToRealmOrUpdate(new RadioLog(timestamp, event));
                }
            }
        }).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                for (String event : uniqueId) {
                    Timber.d("Logged Radio Event: " + event);
                }
            }
        }, Timber::e);
    }

    /**
     * Removes RadioLogs strictly older than the cutoff; 2592000 seconds is 30 × 86400. The
     * returned observable is not subscribed here, and the delete still runs because
     * runTransactionAsync posts its work when it is called.
     */
    @Override
    public void deleteOldRadioLogs() {
        // Delete old radio logs, relative to 30 days ago.
        final Date timestamp =
            DateTimeUtils.getDateSecondsAgo(2592000L);
        runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<RadioLog> query =  realm.where(RadioLog.class);
                query.lessThan("timestamp", timestamp);
                query.findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Monitor keyed "TeamAnnouncementsMonitor-<tournamentId>". Its query covers every
     * announcement, so the id only separates cache entries.
     */
    @Override
    public Observable<Boolean> isTournamentDeleted(String tournamentId) {
        return observeMonitor(monitorKey(ANNOUNCEMENTS_MONITOR, tournamentId),
            new Function1<Realm, RealmQuery<TeamAnnouncement>>() {
                @Override
                public RealmQuery<TeamAnnouncement> invoke(Realm realm) {
                    return realm.where(TeamAnnouncement.class);
                }
            });
    }

    /**
     * Monitor keyed "LineupsMonitor-<teamId>" over RealmModelQueries.queryLineups for the team.
     */
    @Override
    public Observable<Boolean> isTeamDeleted(String teamId) {
        return observeMonitor(monitorKey(LINEUPS_MONITOR, teamId),
            new Function1<Realm, RealmQuery<Lineup>>() {
                @Override
                public RealmQuery<Lineup> invoke(Realm realm) {
                    return RealmModelQueries.queryLineups(realm, teamId);
                }
            });
    }

    @Override
    public Observable<Tournament> getTournament(final String tournamentId) {
        return getModelById(Tournament.class, tournamentId);
    }

    /**
     * Passes the mode-specific write to RealmModelQueries.saveTournament inside one transaction.
     */
    @Override
    public Observable<Void> saveTournament(final Tournament tournament, final SaveMode saveMode) {
        return runTransactionAsync(
            new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmModelQueries.saveTournament(realm, tournament, saveMode);
                }
            }
        );
    }

    /**
     * Copies every Tournament out of Realm, then maps them to their ids in the same order;
     * tournaments t1 and t2 give ["t1", "t2"].
     */
    @Override
    public Observable<List<String>> getTeamIds() {
        return queryList(new Func1<Realm, List<Tournament>>() {
            @Override
            public List<Tournament> call(Realm realm) {
                return realm.copyFromRealm(realm.where(Tournament.class).findAll());
            }
        }).map(new Func1<List<Tournament>, List<String>>() {
            @Override
            public List<String> call(List<Tournament> tournaments) {
                return ListUtils.map(tournaments, new ListUtils.Mapper<Tournament, String>() {
                    @Override
                    public String call(Tournament item) {
                        return item.getId();
                    }
                });
            }
        });
    }

    @Override
    public Observable<User> getUser(String userId) {
        return getModelById(User.class, userId);
    }

    /**
     * Team write through RealmModelQueries.saveTeam inside a single transaction.
     */
    @Override
    public Observable<Void> saveTeam(final Team team, final SaveMode saveMode) {
        return runTransactionAsync(
            new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmModelQueries.saveTeam(realm, team, saveMode);
                }
            }
        );
    }

    /**
     * Deletes the team's lineups, saves the new list and marks the team changed in one
     * transaction. If any step throws, Realm cancels the whole transaction and the old lineups
     * stay in place.
     */
    @Override
    public Observable<Void> saveLineupList(final String teamId, final List<Lineup> lineups) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmModelQueries.deleteLineups(realm, teamId);
                RealmModelQueries.saveLineups(realm, lineups);
                RealmModelQueries.markTeamChangedById(realm, teamId);
            }
        });
    }

    /**
     * The stream goes through storeModel, so SyncUtils.saveIfSyncable can skip it for this mode.
     */
    @Override
    public Observable<Void> saveStream(final Stream stream, final SaveMode saveMode) {
        return saveModelAsync(stream, saveMode);
    }

    /**
     * Plain upsert with no sync check, unlike saveStream.
     */
    @Override
    public Observable<Void> saveStreamState(final StreamState streamState) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(streamState);
            }
        });
    }

    /**
     * Goes through storeModel, so the sync check decides whether the game is written.
     */
    @Override
    public Observable<Void> saveGame(final Game game, final SaveMode saveMode) {
        return saveModelAsync(game, saveMode);
    }

    /**
     * Goes through storeModel, so the sync check decides whether the practice is written.
     */
    @Override
    public Observable<Void> savePractice(final Practice practice, final SaveMode saveMode) {
        return saveModelAsync(practice, saveMode);
    }

    /**
     * Stores the stream and each event in one transaction. storeModel checks each model on its
     * own, so a skipped stream does not stop its events from being written.
     */
    @Override
    public Observable<Void> saveStreamWithEvents(final Stream stream,
                                        final List<Event> events, final SaveMode saveMode) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                storeModel(realm, stream, saveMode);
                for (Event event : events) {
                    storeModel(realm, event, saveMode);
                }
            }
        });
    }

    /**
     * Upserts the user by primary key with no sync check.
     */
    @Override
    public Observable<Void> saveUser(final User user) {
        return runTransactionAsync(
            new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(user);
                }
            }
        );
    }

    /**
     * Matches an existing role by entityId and updates only its role value in place, leaving its
     * type and other fields as stored; with no match, the whole incoming role is upserted.
     */
    @Override
    public Observable<Void> saveUserRole(final UserRole userRole) {
        return runTransactionAsync(
            new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<UserRole> query = realm.where(UserRole.class);
                    query.equalTo("entityId", userRole.getEntityId());
                    UserRole existingUserRole = query.findFirst();
                    if (existingUserRole != null) {
                        existingUserRole.setRole(userRole.getRole());
                    } else {
                        realm.copyToRealmOrUpdate(userRole);
                    }
                }
            }
        );
    }

    /**
     * The work is posted, so it runs after any monitor setup already queued on the realm thread.
     * Each listed key is removed and its monitor cleared; a key with no entry gives null, which
     * releaseMonitor ignores.
     */
    @Override
    public void removeTeamData(final String teamId) {
        realmThread.post(new Runnable() {
            @Override
            public void run() {
                synchronized (RealmDataStore.this) {
                    for (String key : monitorKeys(teamId)) {
                        releaseMonitor(monitors.remove(key));
                    }
                }
            }
        });
    }

    /**
     * The order of steps matters. The configuration must exist before realmFileSize and compaction
     * run, and compaction runs before any Realm instance is opened, because Realm cannot compact a
     * file that has open instances. The thread must be started and its handler set up before
     * openRealmOnThread posts to it.
     */
    protected void initialize() {
        realmConfiguration = createRealmConfiguration();
        if (shouldCompact()) {
            long fileSize = realmFileSize();
            // Logs the size before compaction with no second value, then again with both sizes,
            // e.g. 10485760 then 4194304 bytes.
            LoggingContext.recordRealmDebug(fileSize, null);
            Realm.compactRealm(realmConfiguration);
            long newFileSize = realmFileSize();
            LoggingContext.recordRealmDebug(fileSize, newFileSize);
        }

        subscriptions = new rx.subscriptions.CompositeSubscription();
        realmThread = new BackgroundHandlerThread("dataStore realm handler");
        realmThread.start();
        realmThread.initHandler();
        monitors = new HashMap<>();
        openRealmOnThread();
        // Recorded right after the open was posted, so the instance counts may not yet include the
        // realm thread's instance.
        LoggingContext.put(LoggingContext.Key.REALM_INFO, realmInfo());
    }

    /**
     * Opens and closes a Realm on the calling thread; a RealmError from openRealm propagates,
     * otherwise the result is true.
     */
    @Override
    public boolean isConnected() {
        Realm realm = openRealm();
        realm.close();
        return true;
    }

    /**
     * Releases on the realm thread because the long-lived Realm was opened there, and Realm
     * instances must be closed on the thread that opened them.
     */
    @Override
    public void tearDown() {
        realmThread.post(new Runnable() {
            @Override
            public void run() {
                releaseResources();
            }
        });
    }

    /**
     * Sets schema version 31 with RealmMigrations so that files written with older schemas are
     * upgraded on open; subclasses can override this, as they can shouldCompact.
     */
    protected RealmConfiguration createRealmConfiguration() {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.name(currentRealmFileName());
        configBuilder.schemaVersion(31L);
        configBuilder.migration(new RealmMigrations());
        return configBuilder.build();
    }

    /**
     * Returns true by default, so every construction compacts the file.
     */
    protected boolean shouldCompact() {
        return true;
    }

    private String currentRealmFileName() {
        return realmFileName(userId);
    }

    /**
     * Posted rather than run directly, so the long-lived Realm belongs to the realm thread, where
     * executeTransaction later uses it.
     */
    void openRealmOnThread() {
        realmThread.post(new Runnable() {
            @Override
            public void run() {
                realm = openRealm();
            }
        });
    }

    /**
     * Opens a reference-counted instance for the configuration; a RealmError is logged with the
     * file size and rethrown unchanged.
     */
    private Realm openRealm() {
        try {
            return Realm.getInstance(realmConfiguration);
        } catch (RealmError e) {
            Timber.e("Realm error: " + e.getMessage() + " Realm: " + realmFileSize());
            throw e;
        }
    }

    /**
     * File.length gives 0 when the file does not exist yet.
     */
    private long realmFileSize() {
        return new File(realmConfiguration.getRealmDirectory().getAbsolutePath(),
            realmConfiguration.getRealmFileName()).length();
    }

    /**
     * The Realm is closed before the thread is told to quit. After monitors is set to null,
     * observeMonitor returns false for every key instead of creating a monitor.
     */
    protected synchronized void releaseResources() {
        subscriptions.unsubscribe();
        if (realm != null) {
            realm.close();
            realm = null;
        }
        realmThread.quit();
        releaseMonitors(monitors.values());
        monitors = null;
    }

    /**
     * fromCallable defers the work until subscription, and subscribeOn runs it on the realm
     * thread's looper; errors pass through RxException.errorTransformer. Unlike
     * runTransactionAsync, nothing runs if the result is never subscribed.
     */
    protected <T> Observable<T> runAsync(final Callable<T> callable) {
        return Observable.fromCallable(callable)
                         .subscribeOn(AndroidSchedulers.from(realmThread.getLooper()))
                         .compose(RxException.<T>errorTransformer());
    }

    /**
     * For query functions that build their own list, a null result becomes an empty list. No
     * copyFromRealm is applied here, so the function must return unmanaged objects if they are to
     * stay usable after the Realm closes.
     */
    protected <T> Observable<List<T>> queryList(final Func1<Realm, List<T>> query) {
        return runAsync(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                try (Realm realm = openRealm()) {
                    List<T> results = query.call(realm);
                    if (results != null) {
                        return results;
                    } else {
                        return Collections.emptyList();
                    }
                }
            }
        });
    }

    /**
     * Copies managed results out before try-with-resources closes the Realm, because managed
     * objects become invalid once their instance closes; an empty result gives an empty list.
     */
    protected <T extends RealmModel> Observable<List<T>>
        queryResults(final Func1<Realm, RealmResults<T>> query) {
        return runAsync(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                try (Realm realm = openRealm()) {
                    RealmResults<T> realmResults = query.call(realm);
                    return realm.copyFromRealm(realmResults);
                }
            }
        });
    }

    /**
     * Matches status = ACTIVE AND (homeTeamId = t OR awayTeamId = t). The group keeps the status
     * filter applied to both sides, so an inactive away game for team t is not matched.
     */
    private RealmQuery<Game> activeGamesQuery(Realm realm, String teamId) {
        RealmQuery<Game> query = realm.where(Game.class);
        query.equalTo("statusValue", Game.Status.ACTIVE.toString());
        query.beginGroup();
        query.equalTo("homeTeamId", teamId);
        query.or();
        query.equalTo("awayTeamId", teamId);
        query.endGroup();
        return query;
    }

    /**
     * Both conditions are combined with AND: ACTIVE status and the team's id.
     */
    private static RealmQuery<Practice> activePracticesQuery(Realm realm, String teamId) {
        RealmQuery<Practice> query = realm.where(Practice.class);
        query.equalTo("statusValue", Practice.Status.ACTIVE.toString());
        query.equalTo("teamId", teamId);
        return query;
    }

    /**
     * All players of the team, whatever their status; getPlayers and the isTeamLocked monitor both
     * use it.
     */
    RealmQuery<Player> playersQuery(Realm realm, String teamId) {
        RealmQuery<Player> query = realm.where(Player.class);
        query.equalTo("teamId", teamId);
        return query;
    }

    /**
     * Adds statusValue = ACTIVE by enum name on top of the team filter.
     */
    RealmQuery<Player> activePlayersQuery(Realm realm, String teamId) {
        RealmQuery<Player> query = realm.where(Player.class);
        query.equalTo("teamId", teamId);
        query.equalTo("statusValue", Player.Status.ACTIVE.name());
        return query;
    }

    <T extends RealmModel & IndexableModel & SyncableModel>
        void storeModel(Realm realm, T model, SaveMode saveMode) {
        // SyncUtils.saveIfSyncable decides whether the model is written for this save mode; a
        // false result leaves the stored copy untouched.
        boolean shouldSave = SyncUtils.saveIfSyncable(realm, model, saveMode);
        if (!shouldSave) {
            return;
        }
        realm.copyToRealmOrUpdate(model);
    }

    /**
     * Looks the model up by its "id" field. The bare EntityNotFoundException from queryModelOrFail
     * is replaced by one carrying the model class and id, e.g. (Game.class, "g1"); other errors
     * pass through.
     */
    protected <T extends RealmModel & IndexableModel>
        Observable<T> getModelById(final Class<T> modelClass, final String modelId) {
        return queryModelOrFail(
            new Func1<Realm, T>() {
                @Override
                public T call(Realm realm) {
                    RealmQuery<T> query = realm.where(modelClass);
                    query.equalTo("id", modelId);
                    return query.findFirst();
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(Throwable error) {
                if (error instanceof EntityNotFoundException) {
                    return Observable.error(new EntityNotFoundException(modelClass, modelId));
                }
                return Observable.error(error);
            }
        });
    }

    /**
     * Fails with EntityNotFoundException when the query gives null; otherwise the model is copied
     * out before the Realm closes.
     */
    protected <T extends RealmModel> Observable<T>
        queryModelOrFail(final Func1<Realm, T> query) {
        return runAsync(new Callable<T>() {
            @Override
            public T call() throws EntityNotFoundException {
                try (Realm realm = openRealm()) {
                    T model = query.call(realm);
                    if (model == null) {
                        throw new EntityNotFoundException();
                    }
                    return realm.copyFromRealm(model);
                }
            }
        });
    }

    /**
     * Works like queryModelOrFail but emits null for a missing model, so subscribers must handle a
     * null item.
     */
    protected <T extends RealmModel>
        Observable<T> queryModel(final Func1<Realm, T> query) {
        return runAsync(new Callable<T>() {
            @Override
            public T call() {
                try (Realm realm = openRealm()) {
                    T result = query.call(realm);
                    if (result == null) {
                        return null;
                    } else {
                        return realm.copyFromRealm(result);
                    }
                }
            }
        });
    }

    // Runs on the realm thread against the long-lived realm instance, outside of a transaction.
    protected <T extends RealmModel> void
        executeTransaction(final Realm.Transaction transaction) {
        realmThread.post(new Runnable() {
            @Override
            public void run() {
                // The realm field is read when the Runnable runs, not when it is posted; the open
                // posted by openRealmOnThread during initialize is queued ahead of any later
                // setup.
                transaction.execute(realm);
            }
        });
    }

    /**
     * Monitor under the fixed TEAMS_MONITOR key over every stored Team.
     */
    @Override
    public Observable<Boolean> isLoggedIn() {
        return observeMonitor(TEAMS_MONITOR, new Function1<Realm, RealmQuery<Team>>() {
            @Override
            public RealmQuery<Team> invoke(Realm realm) {
                return realm.where(Team.class);
            }
        });
    }

    /**
     * Returns the cached loading state for the key, creating the monitor on first request; when a
     * monitor already exists for the key, the query argument is ignored.
     */
    private synchronized <T extends RealmModel> Observable<Boolean>
    observeMonitor(String monitorKey, final Function1<Realm, RealmQuery<T>> query) {
        // After releaseResources the map is null, and a constant false is returned without
        // creating anything.
        if (monitors == null) {
            return Observable.just(false);
        }

        RealmQueryObserver.LoadingState monitor = monitors.get(monitorKey);
        if (monitor == null) {
            // The observer is created on the caller's thread, but its query is built and
            // subscribed on the realm thread against the long-lived Realm, since a Realm instance
            // may only be used on its own thread. The loading state is taken and cached at once,
            // before that setup has run.
            final RealmQueryObserver<T> realmQueryObserver = new RealmQueryObserver<>();
            executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realmQueryObserver.setQuery(query.invoke(realm));
                    realmQueryObserver.subscribe();
                }
            });
            monitor = realmQueryObserver.getLoadingState();
            // The map is written here on the caller's thread, but removeTeamData and
            // releaseResources change it on the realm thread. The same map is reached from both
            // threads, so each of them holds this store's lock while it uses the map.
            monitors.put(monitorKey, monitor);
        }
        return monitor.asObservable();
    }

    /**
     * Example: ("GamesMonitor", "t1") gives "GamesMonitor-t1".
     */
    private String monitorKey(String prefix, String teamId) {
        return prefix + "-" + teamId;
    }

    protected Observable<Void> runTransactionAsync(final Realm.Transaction transaction) {
        // The subject is created before the work is posted, so the returned observable can be
        // subscribed at any time. Whether a subscriber that arrives after completion still sees it
        // depends on how AsyncSubject replays events.
        final rx.subjects.AsyncSubject subject = rx.subjects.AsyncSubject.create();
        realmThread.post(new Runnable() {
            @Override
            public void run() {
                // A fresh Realm instance is opened for every transaction and closed by
                // try-with-resources, so write work never uses the long-lived field instance. A
                // runtime exception from the transaction, RxException included, is routed to the
                // subject, so subscribers get the error.
                try (Realm realm = openRealm()) {
                    try {
                        realm.executeTransaction(transaction);
                        subject.onCompleted();
                    } catch (RuntimeException error) {
                        subject.onError(error);
                    }
                }
            }
        });
        // The work was posted when this method was called, not on subscription; the transformer
        // maps errors the same way as in runAsync.
        return subject.asObservable().compose(RxException.<Void>errorTransformer());
    }

    /**
     * Clears every cached monitor; releaseResources calls this before it drops the map.
     */
    private void releaseMonitors(Collection<RealmQueryObserver.LoadingState> monitors) {
        for (RealmQueryObserver.LoadingState monitor : monitors) {
            monitor.clear();
        }
    }

    /**
     * Accepts null because map.remove returns null for keys that have no monitor.
     */
    private void releaseMonitor(RealmQueryObserver.LoadingState monitor) {
        if (monitor != null) {
            monitor.clear();
        }
    }

    /**
     * findTeamUsers may return a newly built unmanaged row when the team has none. The request is
     * removed from the row that was found or built, and the whole row is upserted.
     */
    @Override
    public Observable<Void> deleteAssociationRequest(String teamId,
                                                     final UserAssociationRequest request) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                TeamUsers communityUsers = findTeamUsers(realm, teamId);
                communityUsers.removeRequest(request);
                realm.copyToRealmOrUpdate(communityUsers);
            }
        });
    }

    /**
     * Never returns null. With no stored row it builds an unmanaged TeamUsers with empty users and
     * requests, which readers see as an empty team and writers persist through
     * copyToRealmOrUpdate.
     */
    private TeamUsers findTeamUsers(Realm realm, String teamId) {
        RealmQuery<TeamUsers> query = realm.where(TeamUsers.class);
        query.equalTo("teamId", teamId);
        TeamUsers communityUsers = query.findFirst();
        if (communityUsers == null) {
            communityUsers = new TeamUsers(teamId, Collections.emptyList(),
                Collections.emptyList());
        }
        return communityUsers;
    }

    /**
     * Adds the request to the team's row, building the row when there is none, and upserts it.
     */
    @Override
    public Observable<Void> saveAssociationRequest(String teamId,
                                                   final UserAssociationRequest request) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                TeamUsers communityUsers = findTeamUsers(realm, teamId);
                communityUsers.addRequest(request);
                realm.copyToRealmOrUpdate(communityUsers);
            }
        });
    }

    /**
     * Replaces the team's user list with the given one and upserts the row; requests stay as
     * stored.
     */
    @Override
    public Observable<Void> saveCommunityUsers(String teamId,
                                               final List<TeamCommunityUser> users) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                TeamUsers communityUsers = findTeamUsers(realm, teamId);
                communityUsers.setUsers(users);
                realm.copyToRealmOrUpdate(communityUsers);
            }
        });
    }

    /**
     * Writes the RSVP, then a copy under each other team that already has an RSVP for this event.
     * Example: event e1 is stored for teams A and B; saving A's RSVP writes A's row and
     * rsvp.copyWithTeamId(B). The other team ids are read before the write, from rows stored
     * beforehand.
     */
    @Override
    public Completable saveEventRsvp(final String eventId, final TeamEventRSVP rsvp) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<String> teamIds = rsvpTeamIds(realm, eventId, rsvp.getTeamId());
                realm.copyToRealmOrUpdate(rsvp);
                for (String teamId : teamIds) {
                    realm.copyToRealmOrUpdate(rsvp.copyWithTeamId(teamId));
                }
            }
        }).toCompletable();
    }

    /**
     * Upserts each RSVP, then records saveDate as the team's RSVP save date only when it is
     * non-null, so a null date keeps the previous one.
     */
    @Override
    public Completable saveEventRsvps(final String teamId, final String saveDate,
                                      final List<TeamEventRSVP> rsvps) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (TeamEventRSVP rsvp : rsvps) {
                    realm.copyToRealmOrUpdate(rsvp);
                }
                if (saveDate != null) {
                    RealmModelQueries.getOrCreateTeamSaveDates(realm, teamId).setRsvps(saveDate);
                }
            }
        }).toCompletable();
    }

    /**
     * Plain upsert of the link; deleteNewSeasonLink removes it by team id.
     */
    @Override
    public Observable<Void> saveNewSeasonLink(final NewSeasonLink newSeasonLink) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(newSeasonLink);
            }
        });
    }

    /**
     * Runs the listener on the managed Team inside the write transaction, so its changes are
     * persisted, then marks the team changed. A missing team skips both and the observable still
     * completes. The listener runs on the realm thread.
     */
    @Override
    public Observable<Void> observeTeamUpdate(String teamId, final Action1<Team> listener) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Team team = RealmModelQueries.getTeam(realm, teamId);
                if (team == null) {
                    return;
                }
                listener.call(team);
                RealmModelQueries.markTeamChanged(team);
            }
        });
    }

    /**
     * Writes a copy of the database to "copy-user-<id>.realm" in the Realm directory on the realm
     * thread, deleting any copy left from an earlier call first, and emits that file.
     */
    @Override
    public Observable<File> getDatabaseFile() {
        return runAsync(new Callable<File>() {
            @Override
            public File call() {
                final String path = realmConfiguration.getRealmDirectory().getAbsolutePath();
                final String fileName = "copy-" + currentRealmFileName();
                File file = new File(path, fileName);
                file.delete();
                Realm realm = Realm.getInstance(realmConfiguration);
                realm.writeCopyTo(file);
                return file;
            }
        });
    }

    /**
     * Deletes roles flagged local, then upserts the given list; non-local roles that are absent
     * from the list remain stored.
     */
    @Override
    public Observable<Void> saveUserRoles(final List<UserRole> userRoles) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<UserRole> query = realm.where(UserRole.class);
                query.equalTo("local", true);
                query.findAll().deleteAllFromRealm();
                realm.copyToRealmOrUpdate(userRoles);
            }
        });
    }

    /**
     * Replaces the team's announcements: every existing row for the team is deleted before the new
     * list is written, then the team-news save date is set, all in one transaction.
     */
    @Override
    public Observable<Void> saveAnnouncements(final List<TeamAnnouncement> announcements,
                                              final String teamId, final String saveDate) {
        return runTransactionAsync(
            new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<TeamAnnouncement> query =
                        realm.where(TeamAnnouncement.class);
                    query.equalTo("teamId", teamId);
                    query.findAll().deleteAllFromRealm();
                    for (TeamAnnouncement announcement : announcements) {
                        realm.copyToRealmOrUpdate(announcement);
                    }
                    RealmModelQueries.getOrCreateTeamSaveDates(realm, teamId).setTeamNews(saveDate);
                }
            });
    }

    /**
     * A null list returns before anything is deleted, leaving the calendar save date unchanged.
     * Otherwise the team's practices with no changeTimestamp are deleted, those carrying one are
     * kept, and each incoming practice passes storeModel's sync check.
     */
    @Override
    public Observable<Void> savePractices(final List<Practice> practices, final String teamId,
                                          final String saveDate, final SaveMode saveMode) {
        return runTransactionAsync(
            new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (practices == null) {
                        return;
                    }
                    RealmQuery<Practice> query = realm.where(Practice.class);
                    query.equalTo("teamId", teamId);
                    query.isNull("changeTimestamp");
                    query.findAll().deleteAllFromRealm();
                    for (Practice practice : practices) {
                        storeModel(realm, practice, saveMode);
                    }
                    RealmModelQueries.getOrCreateTeamSaveDates(realm, teamId).setCalendar(saveDate);
                }
            });
    }

    /**
     * Games go through saveSyncable and each RosterAnalyzer through saveLineupBundle with the same
     * mode, then the schedule save date is set; unlike savePractices, nothing is deleted first.
     */
    @Override
    public Observable<Void> saveGamesAndLineups(final List<Game> games,
                                                final List<RosterAnalyzer> lineups,
                                                final String teamId, final String saveDate,
                                                final SaveMode saveMode) {
        return runTransactionAsync(
            new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (Game game : games) {
                        RealmModelQueries.saveSyncable(realm, game, saveMode);
                    }
                    for (RosterAnalyzer lineup : lineups) {
                        RealmModelQueries.saveLineupBundle(realm, lineup, saveMode);
                    }
                    RealmModelQueries.getOrCreateTeamSaveDates(realm, teamId).setSchedule(saveDate);
                }
            });
    }

    /**
     * Saves one bundle on its own; no save date is touched.
     */
    @Override
    public Observable<Void> saveLineupBundle(final RosterAnalyzer lineupBundle,
                                                   final SaveMode saveMode) {
        return runTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmModelQueries.saveLineupBundle(realm, lineupBundle, saveMode);
            }
        });
    }

    /**
     * Writes the purchase through saveModelAsync, so the sync check applies, and exposes the
     * result as a Completable.
     */
    @Override
    public Completable saveIabPurchase(IabPurchase purchase, SaveMode saveMode) {
        return saveModelAsync(purchase, saveMode).toCompletable();
    }
}
