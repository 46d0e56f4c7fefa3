/*
 * Caches player stats in memory, keyed by team and player. The first request for a pair goes to
 * the repository and stores each result as it is emitted. Later requests are served from the cache
 * as a single item. Failures are logged and passed on, and they are not cached.
 */
package com.gc.androidbats.scorekeeping.model;

import app.game.sync.TeamRepository;
import app.holder.StatTableSource;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import timber.log.Timber;

public final class RepositoryStatsReadStore implements StatsReadStore {
    private final TeamRepository repository;
    /* package */ final Map<String, StatTableSource> cache;

    public RepositoryStatsReadStore(final TeamRepository repository) {
        this.repository = repository;
        this.cache = new LinkedHashMap<>();
    }

    @Override
    public Observable<StatTableSource> getPlayerStats(
            final String teamId,
            final String playerId) {

        // For example, team "t1" and player "p9" give the key "t1-p9".
        final String cacheKey = teamId + "-" + playerId;

        StatTableSource cachedStats = cache.get(cacheKey);
        if (cachedStats != null) {
            final Observable<StatTableSource> observable = Observable.just(cachedStats);
            if (observable != null) {
                return observable;
            }
        }

        // The cache is written only when a subscriber receives a result. Two requests made before
        // the first result arrives both reach the repository.
        Observable<StatTableSource> observable = repository.getPlayerStats(teamId, playerId)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Timber.e(e);
                    }
                })
                .doOnNext(new Action1<StatTableSource>() {
                    @Override
                    public void call(StatTableSource it) {
                        cache.put(cacheKey, it);
                    }
                });

        return observable;
    }
}
