/*
 * Watches a Realm query and reports through LoadingState when results arrive. setQuery must be
 * called before subscribe, which runs findAll and observes the live results. On each emission it
 * optionally logs the results and pushes true into the loading-state subject. LoadingState also
 * owns the subscription, so clear() ends the observation.
 */
package com.gc.androidbats.repository.datastore;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmModel;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class RealmQueryObserver<T extends RealmModel> {
    /**
     * Each tag, when non-null, is the log message for that event; a null tag skips that log line.
     */
    private String nextTag;
    private String errorTag;
    private String completionTag;
    private Boolean logValues;
    private LoadingState loadingState = new LoadingState();
    private RealmQuery<T> query;

    public LoadingState getLoadingState() {
        return loadingState;
    }

    public RealmQueryObserver setQuery(RealmQuery<T> query) {
        this.query = query;
        return this;
    }

    public void subscribe() {
        // Each call adds another subscription to the same LoadingState, so calling subscribe twice
        // observes the query twice until clear.
        loadingState.addSubscription(query.findAll()
                .asObservable()
                .subscribe(new Subscriber<RealmResults<T>>() {
                    @Override
                    public void onCompleted() {
                        if (completionTag != null) {
                            timber.log.Timber.d(completionTag);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (errorTag != null) {
                            timber.log.Timber.d(throwable, errorTag);
                        }
                    }

                    @Override
                    public void onNext(RealmResults<T> ts) {
                        if (nextTag != null) {
                            // Logged only when nextTag is set, and the results are appended only
                            // if logValues is true.
                            final String values = logValues ? ts.toString() : "";
                            timber.log.Timber.d(nextTag + ":" + values);
                        }

                        // Every emission pushes true, including an empty result set; nothing in
                        // this class ever pushes false.
                        loadingState.emit(true);
                    }
                })
        );
    }

    public static class LoadingState {
        private rx.subjects.BehaviorSubject<Boolean> subject;
        private rx.subscriptions.CompositeSubscription subscriptions;

        LoadingState() {
            // Starts at true, so a new observer of asObservable receives true at once, before any
            // query result.
            this(rx.subjects.BehaviorSubject.create(true));
        }

        LoadingState(rx.subjects.BehaviorSubject<Boolean> subject) {
            this.subject = subject;
            this.subscriptions = new rx.subscriptions.CompositeSubscription();
        }

        public Observable<Boolean> asObservable() {
            return subject;
        }

        void addSubscription(Subscription subscription) {
            subscriptions.add(subscription);
        }

        void emit(boolean isMatch) {
            subject.onNext(isMatch);
        }

        public void clear() {
            // Unsubscribes every query subscription. After this, the CompositeSubscription
            // unsubscribes anything added later straight away, so the state cannot be reused for
            // new subscriptions.
            subscriptions.unsubscribe();
        }
    }
}
