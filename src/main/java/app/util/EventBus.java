package app.util;

import o.Subscription;
import o.n_2;
import o.p.c.AndroidSchedulers;
import o.r.Func1;
import o.y.SerializedSubject;
import o.y.Subject;
import o.y.c_2;

@SuppressWarnings("unused")
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    /**
     * Serialized so posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(c_2.c());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public <T> Subscription subscribeTo(final Class<T> type, n_2<T> handler) {
        return subject
                .asObservable()
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object object) {
                        // Exact class match: subclasses of the type are not delivered.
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
