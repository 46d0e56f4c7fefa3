// Stand-in for Realm Java (io.realm.RealmResults): the managed rows a RealmQuery matched, as a
// snapshot list (it does not update itself). asObservable() emits this list on subscribe and a
// fresh run of the same query after every commit that changes rows of the query's model class,
// until unsubscribed or the Realm instance closes.
package io.realm;

import java.util.AbstractList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private final List<E> rows;

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder, List<E> rows) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        // No check that the Realm is still open here, unlike Realm, whose results throw
        // IllegalStateException once it is closed.
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every listed row from the Realm; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        Realm.checkWrite(realm.store);
        for (E row : rows) {
            realm.store.delete(row);
        }
        return !rows.isEmpty();
    }

    public Observable<RealmResults<E>> asObservable() {
        return Observable.create(new Observable.OnSubscribe<RealmResults<E>>() {
            @Override
            public void call(final Subscriber<? super RealmResults<E>> subscriber) {
                final InMemoryStore.Listener listener = realm.addChangeListener(query.modelClass(), new Runnable() {
                    @Override
                    public void run() {
                        if (!subscriber.isUnsubscribed() && !realm.isClosed()) {
                            // Each commit emits a new RealmResults here, whereas Realm emits the
                            // same live results object again.
                            subscriber.onNext(new RealmResults<>(realm, query, sortField, sortOrder,
                                    query.run(sortField, sortOrder)));
                        }
                    }
                });
                subscriber.add(Subscriptions.create(() -> realm.removeChangeListener(listener)));
                subscriber.onNext(RealmResults.this);
            }
        });
    }
}
