/*
 * Keeps a running copy of the game's at-bats and turns it into play-by-play items for the view.
 * onUpdate chains three steps in order. It builds the formatter once from the update's teams and
 * player store, refreshes the at-bats by a full load or by merging those since the last seen event
 * id, then formats and pushes the history to the attached view. lastEventId, currentAtBat,
 * completedAtBats and the formatter persist between updates, and lastEventId decides between full
 * and incremental loading.
 */
package com.gc.androidbats.scorekeeping.ui.playbyplay;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.presenter.StatsDataSource;
import com.gc.androidbats.shared.ui.playbyplay.PlayByPlayBuilder;
import com.gc.sabertooth.baseball.models.state.playbyplay.AtBat;
import com.gc.sabertooth.baseball.models.state.playbyplay.AtBatsSinceIndex;
import com.gc.sabertooth.bridge.SabertoothEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Presenter in charge of rendering {@link PlayByPlayView2}s.
 */
public class PlayByPlayPresenter extends BasePresenter<PlayByPlayView2> implements PlayByPlayMarker {

    /**
     * Id of the latest event already accounted for; null makes the next real event trigger a full
     * load.
     */
    private String lastEventId;

    private AtBat currentAtBat;
    /**
     * Kept in at-bat order; mergeAtBats overwrites and appends by index.
     */
    private List<AtBat> completedAtBats = new ArrayList<>();

    private PlayByPlayBuilder playByPlayFormatter;

    PlayByPlayPresenter() {
    }

    /**
     * Only the first update's teams and store are used; later calls leave the existing formatter
     * in place. Player ids are rendered through the store's lastOrFirstOrNumber.
     */
    private Completable createFormatter(Team homeTeam, Team awayTeam, PlayerReadStore playerReadStore) {
        return Completable.fromAction(() -> {
            if (playByPlayFormatter == null) {
                playByPlayFormatter = new PlayByPlayBuilder(homeTeam, awayTeam, id -> playerReadStore.getPlayer(id).lastOrFirstOrNumber());
            }
        });
    }

    private Completable handleEvent(SabertoothEvent latestEvent, StatsDataSource statsDataSource) {
        // A missing or meta event resets tracking and reloads everything.
        if (latestEvent == null || latestEvent instanceof SabertoothEvent.MetaEvent) {
            lastEventId = null;
            return loadInitialState(statsDataSource);
        } else {
            String oldLastEventId = lastEventId;
            // The id is stored after loadEventsSince is built, so it queries from the previous id.
            if (oldLastEventId == null) {
                lastEventId = latestEvent.getId();
                return loadInitialState(statsDataSource);
            } else {
                Completable eventsSince = loadEventsSince(statsDataSource);
                lastEventId = latestEvent.getId();
                return eventsSince;
            }
        }
    }

    private Completable loadInitialState(StatsDataSource statsDataSource) {
        // first() takes a single snapshot so the Completable finishes. observeOn puts the field
        // writes on the main thread before publishPlays reads them.
        return statsDataSource.getPlayByPlay()
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(fullPlayByPlay -> {
                    currentAtBat = fullPlayByPlay.currentAtBat;
                    // mergeAtBats later calls set and add on whatever list is stored here.
                    completedAtBats = fullPlayByPlay.completedAtBats;
                })
                .doOnError(Timber::e)
                .onErrorReturn(null)
                .toCompletable();
    }

    private Completable loadEventsSince(StatsDataSource statsDataSource) {
        // Every emitted batch is merged on the main thread; the Completable finishes when this
        // source completes.
        return statsDataSource.getAtBatsSince(lastEventId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::mergeAtBats)
                .onErrorReturn(null)
                .toCompletable();
    }

    /**
     * Overlays the batch onto completedAtBats from update.startingIndex: indices already present
     * are replaced and later ones are appended. For example, with 5 stored, startingIndex 3 and 4
     * incoming, entries 3 and 4 are replaced and two are appended, giving 7. currentAtBat is taken
     * from the update every time.
     */
    private void mergeAtBats(AtBatsSinceIndex update) {
        currentAtBat = update.currentAtBat;
        // Only logged; the merge below still proceeds.
        if (update.startingIndex > completedAtBats.size()) {
            Timber.e("Sabertooth returned startIndex that's not contiguous with our currently stored events: " + update.startingIndex);
        }
        for (int i = 0; i < update.completedAtBats.size(); i++) {
            int index = i + update.startingIndex;
            if (index < completedAtBats.size()) {
                completedAtBats.set(index, update.completedAtBats.get(i));
            } else {
                completedAtBats.add(update.completedAtBats.get(i));
            }
        }
    }

    /**
     * currentBatterId is fixed when onUpdate builds the chain, while the at-bats and formatter are
     * read when this step runs, after the two before it. Nothing is shown if no view is attached.
     */
    private Completable publishPlays(String currentBatterId) {
        return Completable.fromAction(() -> {
            PlayByPlayView2 view = getView();
            if (view != null) {
                view.showPlays(playByPlayFormatter.buildHistoryItems(currentAtBat, currentBatterId, completedAtBats));
            }
        });
    }

    public Completable onUpdate(ScorekeepingUpdate update) {
        // concat subscribes to each step only after the previous one completes, so the formatter
        // exists and the at-bats are current before publishing. Nothing runs until the returned
        // Completable is subscribed.
        return Completable.concat(
                createFormatter(update.getHomeTeam(), update.getAwayTeam(), update.getPlayerReadStore()),
                handleEvent(update.getSabertoothEvent(), update.getStateAccessor()),
                publishPlays(update.getState().currentBatterId()));
    }
}
