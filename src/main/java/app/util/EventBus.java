/*
 * App-wide publish/subscribe bus built on a single subject. Any thread can post an object, and
 * subscribers receive only events of the class they name, on the Android main thread.
 */
package app.util;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subjects.PublishSubject;

@SuppressWarnings("unused")
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    /**
     * SerializedSubject makes posting from several threads safe for the subject. PublishSubject
     * delivers only events posted after a subscriber joins.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /**
     * Matching uses exact class equality, so an instance of a subclass of type is not delivered.
     * The returned Subscription must be unsubscribed to stop delivery.
     */
    public <T> Subscription subscribeTo(final Class<T> type, Subscriber<T> handler) {
        return subject
                .asObservable()
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object object) {
                        return object.getClass().equals(type);
                    }
                })
                .map(new Func1<Object, T>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public T call(Object object) {
                        return (T) object;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handler);
    }

    public void post(Object event) {
        subject.onNext(event);
    }
}
