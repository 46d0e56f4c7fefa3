package com.gc.androidbats.repository.datastore;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.x;

import o.g_2;
import o.n_2;
import o.o_2;

/**
 * Subscribes to an async query and sets the loading state to true on each result. The tags control
 * logging only, and a null tag logs nothing for that event.
 */
public class RealmQueryObserver<T extends x> {
    private String nextTag;
    private String errorTag;
    private String completionTag;
    private Boolean logValues;
    private LoadingState loadingState = new LoadingState();
    private RealmQuery<T> query;

    public LoadingState getLoadingState() {
        return loadingState;
    }

    /**
     * Must be called before subscribe, otherwise query is null there.
     */
    public RealmQueryObserver setQuery(RealmQuery<T> query) {
        this.query = query;
        return this;
    }

    public void subscribe() {
        loadingState.addSubscription(query.c()
                .c()
                .subscribe(new n_2<RealmResults<T>>() {
                    @Override
                    public void onCompleted() {
                        if (completionTag != null) {
                            p.a.a.a(completionTag);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (errorTag != null) {
                            p.a.a.a(throwable, errorTag);
                        }
                    }

                    @Override
                    public void onNext(RealmResults<T> ts) {
                        if (nextTag != null) {
                            // logValues is a boxed Boolean that is never set here. If nextTag is
                            // set while logValues is null, unboxing throws.
                            final String values = logValues ? ts.toString() : "";
                            p.a.a.a(nextTag + ":" + values);
                        }

                        // Every result emits true, whether or not it contains any rows.
                        loadingState.emit(true);
                    }
                })
        );
    }

    /**
     * Holds the loading-state subject and the subscriptions feeding it. clear() unsubscribes them
     * but leaves the subject as it is.
     */
    public static class LoadingState {
        private o.y.b<Boolean> subject;
        private o.z.b subscriptions;

        LoadingState() {
            // Starts with an initial value of true.
            this(o.y.b.create(true));
        }

        LoadingState(o.y.b<Boolean> subject) {
            this.subject = subject;
            this.subscriptions = new o.z.b();
        }

        public g_2<Boolean> asObservable() {
            return subject;
        }

        void addSubscription(o_2 subscription) {
            subscriptions.a(subscription);
        }

        void emit(boolean isMatch) {
            subject.onNext(isMatch);
        }

        public void clear() {
            subscriptions.unsubscribe();
        }
    }
}
