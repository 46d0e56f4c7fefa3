/*
 * Pushes locally changed data to the server: teams with their pending items, tournament games and
 * in-app purchases, read from a TeamRealmStore and sent through ApiService. Each item sync saves
 * the acknowledged copy with SaveMode.SERVER_WRITE_ACK and reports PARTIAL_PROGRESS. Its errors
 * become NETWORK_ERROR through one shared handler, so a failing item does not end the surrounding
 * stream. Results within a team or tournament are folded with a strict merger, and syncAll folds
 * the three kinds with a looser rule.
 */
package app.sync;

import app.holder.StreamSchedule;
import app.holder.TeamLineups;
import app.network.wiring.ApiService;

import com.gc.androidbats.repository.datastore.SaveMode;
import com.gc.androidbats.repository.datastore.SyncItem;
import com.gc.androidbats.repository.datastore.TeamRealmStore;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.IabPurchase;
import com.gc.androidbats.repository.models.basic.NewSeasonLink;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.Stream;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

import timber.log.Timber;

/**
 * Will monitor data changes and sync the data to the server.
 */
public class SyncEngine {
    private TeamRealmStore dataStore;
    private ApiService network;
    /**
     * Shared by every per-item sync. It logs the error and replaces it with a single NETWORK_ERROR
     * item.
     */
    private Func1<Throwable, Observable<SyncStatus>> errorHandler;
    private Func2<SyncStatus, SyncStatus, SyncStatus> resultMerger;

    /**
     * Synchronizes {@link TeamRealmStore} to the network.
     *
     * @param dataStore Data store to monitor
     * @param network Network to send data to
     */
    public SyncEngine(TeamRealmStore dataStore, ApiService network) {
        this.dataStore = dataStore;
        this.network = network;
        resultMerger = createResultMerger();
        errorHandler = createErrorHandler();
    }

    /**
     * Start synchronizing process.
     */
    public Observable<SyncStatus> syncAll() {
        Observable<SyncStatus> teams = syncTeams();
        Observable<SyncStatus> tournaments = syncTournaments();
        Observable<SyncStatus> iabPurchases = syncPurchases();

        // The three kinds run concurrently through mergeWith and are reduced to one status: any
        // PARTIAL_PROGRESS wins, otherwise any NETWORK_ERROR, otherwise NOTHING_TO_SEND. For
        // example, PARTIAL_PROGRESS, NETWORK_ERROR and NOTHING_TO_SEND reduce to PARTIAL_PROGRESS.
        return teams
                .mergeWith(tournaments)
                .mergeWith(iabPurchases)
                .reduce((SyncStatus first, SyncStatus second) -> {
                    if (first == SyncStatus.PARTIAL_PROGRESS || second == SyncStatus.PARTIAL_PROGRESS) {
                        return SyncStatus.PARTIAL_PROGRESS;
                    } else if (first == SyncStatus.NETWORK_ERROR || second == SyncStatus.NETWORK_ERROR) {
                        return SyncStatus.NETWORK_ERROR;
                    } else {
                        return SyncStatus.NOTHING_TO_SEND;
                    }
                });
    }

    Observable<SyncStatus> syncPlayer(final Player player) {
        return network
            .postPlayer(player)
            .map(playerReceived -> {
                // The saved server copy carries the change timestamp of the local player that was
                // sent, not a server value.
                playerReceived.setChangeTimestamp(player.getChangeTimestamp());
                dataStore.savePlayer(playerReceived, SaveMode.SERVER_WRITE_ACK);
                return SyncStatus.PARTIAL_PROGRESS;
            }).onErrorResumeNext(errorHandler);
    }

    Observable<SyncStatus> syncTeam(TeamLineups teamLineups) {
        return network
                .postTeam(teamLineups)
                .map(teamReceived -> {
                    // As with players, the acknowledged team keeps the change timestamp of the
                    // local team that was posted.
                    teamReceived.setChangeTimestamp(teamLineups.team.getChangeTimestamp());
                    dataStore.saveTeam(teamReceived, SaveMode.SERVER_WRITE_ACK);
                    return SyncStatus.PARTIAL_PROGRESS;
                }).onErrorResumeNext(errorHandler);
    }

    private Observable<SyncStatus> syncObject(final SyncItem syncObject) {
        switch(syncObject.type) {
            case PLAYER:
                Player player = syncObject.player;
                return syncPlayer(player);
            case TEAM:
                return syncTeam(syncObject.team);
            case NEW_SEASON_LINK:
                return syncNewSeasonLink(syncObject.newSeasonLink);
            case GAME:
                Game game = syncObject.game;
                return syncGame(game);
            case PRACTICE:
                return syncPractice(syncObject.practice);
            case STREAM_AND_EVENTS:
                return syncStream(syncObject.streamAndEvents);
        }

        // An unlisted type throws inside syncTeamById's flatMap. The error ends that team's pass,
        // and onErrorReturn reports NETWORK_ERROR.
        throw new RuntimeException("Unhandled syncObject.type encountered " + syncObject.type);
    }

    public Observable<SyncStatus> syncTeamById(String teamId) {
        // The team's items are synced up to 20 at a time. The strict merger yields
        // PARTIAL_PROGRESS only if every item did, so PARTIAL_PROGRESS, PARTIAL_PROGRESS,
        // NETWORK_ERROR reduce to NETWORK_ERROR. An EmptySyncException becomes NOTHING_TO_SEND;
        // any other error is logged and reported as NETWORK_ERROR.
        return dataStore
                .monitorKeys(teamId)
                .flatMap(this::syncObject, 20)
                .reduce(resultMerger)
                .onErrorReturn(error -> {
                    if (error instanceof EmptySyncException)
                        return SyncStatus.NOTHING_TO_SEND;

                    Timber.e(error);
                    return SyncStatus.NETWORK_ERROR;
                });
    }

    public Observable<SyncStatus> syncTournamentById(String tournamentId) {
        // The list from realmFileName for this tournament is treated as its games. They are
        // flattened, posted at most 20 at a time and folded with the strict merger, so one failing
        // game makes the whole tournament NETWORK_ERROR.
        return dataStore
            .realmFileName(tournamentId)
            .doOnNext(games -> {
                // An empty game list throws EmptySyncException, so the pass ends as
                // NOTHING_TO_SEND instead of reducing an empty stream.
                if(games.size() == 0) {
                    throw new EmptySyncException();
                }
            })
            .flatMap(Observable::from)
            .flatMap(this::syncGame, 20)
            .reduce(resultMerger)
            .onErrorReturn(error -> {
                if (error instanceof EmptySyncException)
                    return SyncStatus.NOTHING_TO_SEND;

                Timber.e(error);
                return SyncStatus.NETWORK_ERROR;
            });
    }

    Observable<SyncStatus> syncNewSeasonLink(NewSeasonLink link) {
        return network.linkNewSeason(
            link.getId(),
            link.getPreviousTeamId(),
            link.getPlayerLinkMap()
        )
            .map(team -> {
               // Once the server has linked the season, the pending link is deleted locally so
               // later passes do not send it again.
               dataStore.deleteNewSeasonLink(link.getId());
               return SyncStatus.PARTIAL_PROGRESS;
            })
            .onErrorResumeNext(errorHandler);
    }

    /**
     * Stop the things, release resources, etc.
     */
    public void shutdown() {
        // Releases the data store. Call it only after the last pass, since every sync method reads
        // or writes the store.
        dataStore.tearDown();
    }

    private Observable<SyncStatus> syncPractice(final Practice practice) {
        Observable<?> observable;
        // A practice marked DELETED is sent as a delete and anything else as a post. Either way
        // the local practice, not the response, is saved as acknowledged.
        if (practice.getStatus() == Practice.Status.DELETED) {
            observable = network.deletePractice(practice);
        } else {
            observable = network.postPractice(practice);
        }

        return observable
                .map(ignored -> {
                    dataStore.savePractice(practice, SaveMode.SERVER_WRITE_ACK);
                    return SyncStatus.PARTIAL_PROGRESS;
                })
                .onErrorResumeNext(errorHandler);
    }

    private Observable<SyncStatus> syncGame(final Game game) {
        return network.postGame(game)
                .map((gameIgnored) -> {
                    // The returned game takes the local game's change timestamp before it is saved
                    // as acknowledged.
                    gameIgnored.setChangeTimestamp(game.getChangeTimestamp());
                    dataStore.saveGame(gameIgnored, SaveMode.SERVER_WRITE_ACK);
                    return SyncStatus.PARTIAL_PROGRESS;
                })
                .onErrorResumeNext(errorHandler);
    }

    private Observable<SyncStatus> syncStream(final StreamSchedule schedule) {
        // Starts with one null item, so the chain below still runs when there are no events to
        // save.
        Observable<Void> saveEventsObservable = Observable.just(null);

        if (!schedule.events.isEmpty()) {
            // Events are sent first, and the ids the server returns are deleted locally.
            // defaultIfEmpty makes an empty delete still emit, so the stream post follows.
            saveEventsObservable = network.saveEvents(schedule.stream.getId(), schedule.events)
                    .flatMap(new Func1<List<String>, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(List<String> eventIds) {
                            return dataStore.deleteEvents(eventIds).defaultIfEmpty(null);
                        }
                    });
        }

        // The stream is posted with the schedule's event ids only after the events step has
        // emitted. If that step fails, errorHandler yields NETWORK_ERROR and no post happens.
        return saveEventsObservable.flatMap(new Func1<Void, Observable<Stream>>() {
            @Override
            public Observable<Stream> call(Void aVoid) {
                return network.postStream(schedule.stream, schedule.eventIds);
            }
        })
        .flatMap(new Func1<Stream, Observable<Void>>() {
            @Override
            public Observable<Void> call(Stream stream) {
                // The stream is saved with the local stream's change timestamp, and defaultIfEmpty
                // again guarantees one item, so the pass reports PARTIAL_PROGRESS.
                stream.setChangeTimestamp(schedule.stream.getChangeTimestamp());
                return dataStore.saveStream(stream, SaveMode.SERVER_WRITE_ACK)
                        .defaultIfEmpty(null);
            }
        })
        .map(new Func1<Void, SyncStatus>() {
            @Override
            public SyncStatus call(Void aVoid) {
                return SyncStatus.PARTIAL_PROGRESS;
            }
        })
        .onErrorResumeNext(errorHandler);
    }

    private Observable<SyncStatus> syncTournaments() {
        // Tournaments from realmFileSize are synced one after another through concatMap, giving
        // one status per tournament. An empty list gives a single NOTHING_TO_SEND.
        return dataStore.realmFileSize()
                .flatMap((tournaments) -> {
                    if (tournaments.size() == 0) {
                        return Observable.just(SyncStatus.NOTHING_TO_SEND);
                    }

                    return Observable.from(tournaments).concatMap((tournament) -> {
                        Timber.d("Will sync objects for tournament " + tournament.getId());
                        return syncTournamentById(tournament.getId());
                    });
                });
    }

    private Observable<SyncStatus> syncTeams() {
        // Teams from openRealm are synced one at a time with one status each. No teams gives a
        // single NOTHING_TO_SEND.
        return dataStore.openRealm()
                .flatMap((teams -> {
                    if (teams.size() == 0) {
                        return Observable.just(SyncStatus.NOTHING_TO_SEND);
                    }

                    return Observable.from(teams).concatMap((team -> {
                        Timber.d("Will sync objects for " + team.getId());
                        return syncTeamById(team.getId());
                    }));
                }));
    }

    private Observable<SyncStatus> syncPurchases() {
        // Purchases from currentRealmFileName are posted one at a time, in list order. An empty
        // list gives NOTHING_TO_SEND.
        return dataStore.currentRealmFileName()
                .flatMap((iabPurchases) -> {
                    if (iabPurchases.size() == 0) {
                        return Observable.just(SyncStatus.NOTHING_TO_SEND);
                    }

                    return Observable.from(iabPurchases)
                            .concatMap(this::syncPurchase);
                });
    }

    private Observable<SyncStatus> syncPurchase(final IabPurchase iabPurchase) {
        dataStore.log("About to sync purchase for purchase ID: " + iabPurchase.getOrderId());

        // defaultIfEmpty lets a response that completes without an item still count as success. A
        // success saves the purchase as acknowledged, logs it and records its order id as synced.
        // A failure skips all three and yields NETWORK_ERROR.
        return network.postIabPurchase(iabPurchase)
                .toObservable()
                .defaultIfEmpty(null)
                .map(p -> {
                    dataStore.saveIabPurchase(iabPurchase, SaveMode.SERVER_WRITE_ACK);
                    return SyncStatus.PARTIAL_PROGRESS;
                })
                .doOnNext(p -> {
                    dataStore.log("Purchase with ID "+iabPurchase.getOrderId()+" synced to server");
                    dataStore.storeSyncedTransaction(iabPurchase.getOrderId());
                })
                .onErrorResumeNext(errorHandler);
    }

    private Func2<SyncStatus, SyncStatus, SyncStatus> createResultMerger() {
        return (SyncStatus first, SyncStatus second) -> {
            // The strict rule for items within one team or tournament. The result is
            // PARTIAL_PROGRESS only when both sides are, so any NETWORK_ERROR or NOTHING_TO_SEND
            // makes the fold NETWORK_ERROR.
            if (first == SyncStatus.PARTIAL_PROGRESS && second == SyncStatus.PARTIAL_PROGRESS) {
                return SyncStatus.PARTIAL_PROGRESS;
            }

            return SyncStatus.NETWORK_ERROR;
        };
    }

    private Func1<Throwable, Observable<SyncStatus>> createErrorHandler() {
        return (error) -> {
            Timber.e(error);
            return Observable.just(SyncStatus.NETWORK_ERROR.withError(error));
        };
    }

    /**
     * The outcome of a sync step. SyncScheduler reads it to choose the delay before the next pass.
     */
    public enum SyncStatus {
        NETWORK_ERROR,
        PARTIAL_PROGRESS,
        NOTHING_TO_SEND;

        SyncStatus withError(Throwable error) {
            return this;
        }
    }
}
