/*
 * Keeps an in-memory map of UIPlayer objects for a game's home and away teams. The constructor
 * fills it by watching each team's players in the repository on the Android main thread. Every
 * batch from either watch upserts its players and signals monitorPlayerChanges listeners, and the
 * read methods answer from this cache alone. savePlayer updates the cache at once, writes through
 * the repository (creating the player if it is not found) and puts the old entry back if the write
 * fails. tearDown ends the two watches.
 */
package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.repository.datastore.errors.EntityNotFoundException;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import app.game.sync.TeamRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import timber.log.Timber;

public class RepositoryPlayerStore implements PlayerStore {

    public static final String TAG = RepositoryPlayerStore.class.getSimpleName();

    /**
     * The outer key is the team id and the inner key is the player id. Only the two team ids set
     * in the constructor have entries, so getPlayerMap returns null for any other team.
     */
    private Map<String, Map<String, UIPlayer>> playersCache = new HashMap<>();

    private Team homeTeam;
    private Team awayTeam;
    private TeamRepository repository;
    /**
     * Emits true after each batch from either team's watch. monitorPlayerChanges throttles it.
     */
    private Subject playerMonitorSubject = PublishSubject.create();
    private Subscription homeMonitorSubscription;
    private Subscription awayMonitorSubscription;

    public RepositoryPlayerStore(TeamRepository repository, Team homeTeam, Team awayTeam) {
        this.repository = repository;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;

        playersCache.put(homeTeam.getId(), new HashMap<String, UIPlayer>());
        playersCache.put(awayTeam.getId(), new HashMap<String, UIPlayer>());

        // observeOn moves cache writes from the watch onto the Android main thread.
        homeMonitorSubscription = repository.watchTeamPlayers(homeTeam.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(monitorSubscriber(homeTeam.getId()));

        awayMonitorSubscription = repository.watchTeamPlayers(awayTeam.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(monitorSubscriber(awayTeam.getId()));
    }

    private Subscriber<List<Player>> monitorSubscriber(final String teamId) {
        return new Subscriber<List<Player>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // Only logged. After an error, that team's cache receives no further updates.
                Timber.e(e);
            }

            @Override
            public void onNext(List<Player> players) {
                // Entries are only added or replaced here. A player missing from a later batch
                // stays in the cache.
                for (Player player : players) {
                    playersCache.get(teamId).put(player.getId(), new UIPlayer(player));
                }

                playerMonitorSubject.onNext(true);
            }
        };
    }

    @Override
    public Map<String, UIPlayer> getActivePlayerMap(String teamId) {
        Map<String, UIPlayer> players = new HashMap<>();
        Map<String, UIPlayer> fullMap = getPlayerMap(teamId);

        for (Map.Entry<String, UIPlayer> entry : fullMap.entrySet()) {
            // Players with DELETED status are filtered out. The result is a new map, so callers
            // may change it freely.
            if (entry.getValue().status == Player.Status.ACTIVE) {
                players.put(entry.getKey(), entry.getValue());
            }
        }

        return players;
    }

    @Override
    public com.gc.androidbats.scorekeeping.ui.model.UIPlayer getPlayer(String playerId) {
        if (playerId == null) {
            return null;
        }

        // Home is checked first, so if both teams held the same player id, the home entry would be
        // returned.
        UIPlayer home = playersCache.get(homeTeam.getId()).get(playerId);
        if (home != null) {
            return home;
        }

        return playersCache.get(awayTeam.getId()).get(playerId);
    }

    @Override
    public Map<String, UIPlayer> getPlayerMap() {
        // Copies the home map, then lets away entries overwrite it on any shared id.
        Map<String, UIPlayer> ret = new HashMap<>(playersCache.get(homeTeam.getId()));
        ret.putAll(playersCache.get(awayTeam.getId()));
        return ret;
    }

    @Override
    public Map<String, UIPlayer> getPlayerMap(String teamId) {
        // Returns the live cache map itself, not a copy, so changes made through it alter the
        // cache.
        return playersCache.get(teamId);
    }

    @Override
    public List<UIPlayer> getPlayersById(List<String> ids) {
        List<UIPlayer> ret = new ArrayList<>();

        for (String id : ids) {
            // Unknown or null ids add null entries, so the result always has the same length as
            // ids.
            ret.add(getPlayer(id));
        }

        return ret;
    }

    @Override
    public List<UIPlayer> getRoster(String teamId) {
        // Values come from a HashMap, so the roster order is not defined.
        return new ArrayList<>(getActivePlayerMap(teamId).values());
    }

    @Override
    public Observable<Void> markPlayerDeleted(final String playerId) {
        // A soft delete: the status is changed and saved. The cache changes only when the watch
        // reports the saved player.
        return repository.getPlayer(playerId).flatMap(new Func1<Player, Observable<Void>>() {
            @Override
            public Observable<Void> call(Player player) {
                player.setStatus(Player.Status.DELETED);
                return repository.savePlayer(player);
            }
        });
    }

    @Override
    public Observable<Void> markPlayerNotDeleted(final String playerId) {
        return repository.getPlayer(playerId).flatMap(new Func1<Player, Observable<Void>>() {
            @Override
            public Observable<Void> call(Player player) {
                player.setStatus(Player.Status.ACTIVE);
                return repository.savePlayer(player);
            }
        });
    }

    @Override
    public Observable<Boolean> monitorPlayerChanges() {
        // Sends an initial signal on subscribe, then at most one change signal per 100 ms window
        // (the first load included); later updates in the window are dropped, so listeners should
        // re-read the whole cache.
        return playerMonitorSubject.asObservable().throttleFirst(100, TimeUnit.MILLISECONDS).startWith(true);
    }

    @Override
    public Observable<Void> savePlayer(final UIPlayer uiPlayer) {
        // The old entry is kept for rollback. uiPlayer.teamId must be one of the two cached teams;
        // otherwise the get throws NullPointerException.
        final UIPlayer oldPlayer = playersCache.get(uiPlayer.teamId).get(uiPlayer.id);

        // The cache is updated as soon as this method is called, before the returned observable is
        // subscribed.
        playersCache.get(uiPlayer.teamId).put(uiPlayer.id, uiPlayer);

        return repository.getPlayer(uiPlayer.id)
                .flatMap(new Func1<Player, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Player player) {
                        return repository.savePlayer(uiPlayer.update(player));
                    }
                }).onErrorResumeNext(
                        new Func1<Throwable, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(Throwable throwable) {
                                // A player not yet in the repository is created from the UI model.
                                // Any other error goes on to the rollback handler.
                                if (throwable instanceof EntityNotFoundException) {
                                    return repository.savePlayer(uiPlayer.createModel());
                                }

                                return Observable.error(throwable);
                            }
                        }
                ).onErrorResumeNext(
                        new Func1<Throwable, Observable<? extends Void>>() {
                            @Override
                            public Observable<? extends Void> call(Throwable throwable) {
                                // Catches failures from both the update and the create paths. It
                                // restores the previous cache state, or removes the entry if there
                                // was none, then passes the error on.
                                if (oldPlayer == null) {
                                    playersCache.get(uiPlayer.teamId).remove(uiPlayer.id);
                                } else {
                                    playersCache.get(uiPlayer.teamId).put(uiPlayer.id, oldPlayer);
                                }

                                return Observable.error(throwable);
                            }
                        }
                );
    }

    @Override
    public Observable<Void> savePlayers(Collection<UIPlayer> players) {
        Observable<Void> ret = Observable.empty();

        for (UIPlayer player : players) {
            // Each savePlayer call updates the cache right away. The merged writes run together,
            // and one failure ends the merged stream with that error.
            ret = ret.mergeWith(savePlayer(player));
        }

        return ret;
    }

    @Override
    public void tearDown() {
        homeMonitorSubscription.unsubscribe();
        awayMonitorSubscription.unsubscribe();
    }
}
