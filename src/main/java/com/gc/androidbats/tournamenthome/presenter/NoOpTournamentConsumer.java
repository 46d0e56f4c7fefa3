/*
 * onNext handler for refreshTournament that ignores every tournament the repository emits. Errors
 * are handled only by the separate logger.
 */
package com.gc.androidbats.tournamenthome.presenter;

import com.gc.androidbats.repository.models.basic.Tournament;

import rx.functions.Action1;

final class NoOpTournamentConsumer<T> implements Action1<Tournament> {

    public final void call(Tournament it) {
    }

    NoOpTournamentConsumer() {
    }
    public static final NoOpTournamentConsumer INSTANCE = new NoOpTournamentConsumer();
}
