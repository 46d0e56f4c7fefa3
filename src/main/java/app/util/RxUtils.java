/*
 * RxJava 1 helpers: transformers for sequential Single calls, pairwise values, taking the first
 * match and ignoring input while busy. Also a debounced click stream, a backoff function for
 * retryWhen, and null-safe unsubscribing.
 */
package app.util;

import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class RxUtils {
    // concatMap subscribes to one Single at a time, so each call starts only after the previous
    // one emits, and results keep input order.
    public static <T1, T2> Observable.Transformer<T1, T2> concatMapCall(
            final Func1<T1, Single<T2>> function
    ) {
        return new Observable.Transformer<T1, T2>() {
            @Override
            public Observable<T2> call(Observable<T1> observable) {
                return observable.concatMap(new Func1<T1, Observable<T2>>() {
                    @Override
                    public Observable<T2> call(T1 x) {
                        return function.call(x).toObservable();
                    }
                });
            }
        };
    }

    // buffer(2,1) makes overlapping windows, and the filter drops the final one-element window.
    // Example: 1,2,3 gives pfunc(1,2) and pfunc(2,3); one or zero items give nothing.
    public static <T1, T2> Observable.Transformer<T1, T2> pairwise(final Func2<T1, T1, T2> pfunc) {
        return new Observable.Transformer<T1, T2>() {
            @Override
            public Observable<T2> call(Observable<T1> observable) {
                return observable
                        .buffer(2, 1)
                        .filter(new Func1<List<T1>, Boolean>() {
                            @Override
                            public Boolean call(List<T1> ts) {
                                return ts.size() == 2;
                            }
                        })
                        .map(new Func1<List<T1>, T2>() {
                            @Override
                            public T2 call(List<T1> ts) {
                                return pfunc.call(ts.get(0), ts.get(1));
                            }
                        });
            }
        };
    }

    // debounce emits a click only after 300 ms with no further click, so a burst of taps gives one
    // event, at its end, on the main thread.
    public static Observable<Void> clicks(View view) {
        return com.jakewharton.rxbinding.view.RxView
                .clicks(view)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Meant for retryWhen: each upstream error is paired with an attempt number, and the returned
    // stream's timer emissions trigger resubscription.
    public static Func1<Observable<? extends Throwable>, Observable<Long>> retryWithBackoff(
            final int count,
            final long baseDelay,
            final TimeUnit timeUnit
    ) {
        return new Func1<Observable<? extends Throwable>, Observable<Long>>() {
            @Override
            public Observable<Long> call(Observable<? extends Throwable> observable) {
                // Zipping with 1..count+1 allows count retries and then passes the next error on.
                // The delay is baseDelay to the power i, so base 2 waits 2, 4, 8 units.
                return observable.zipWith(Observable.range(1, count + 1),
                        new Func2<Throwable, Integer, Observable<Long>>() {
                            @Override
                            public Observable<Long> call(Throwable error, Integer i) {
                                if (i > count) {
                                    return Observable.error(error);
                                }
                                // The cast to long truncates the power. A baseDelay of 1 waits 1
                                // unit before every retry, and 0 retries at once.
                                return Observable.timer((long) Math.pow(baseDelay, i), timeUnit);
                            }
                        })
                .flatMap(new Func1<Observable<Long>, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Observable<Long> delay) {
                        return delay;
                    }
                });
            }
        };
    }

    // Null-safe, and does nothing when the subscription is already unsubscribed.
    public static void unsubscribeIfActive(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static void unsubscribe(Subscription subscription) {
        unsubscribeIfActive(subscription);
    }

    // Items are moved to the main thread. While the single inner observable allowed by flatMap is
    // still running, new items are dropped, not queued. Example: taps during a running request are
    // ignored.
    public static <T, C> Observable.Transformer<T, C> flatMapBounded(final Func1<T, Observable<C>> func) {
        return new Observable.Transformer<T, C>() {
            @Override
            public Observable<C> call(Observable<T> observable) {
                return observable
                        .observeOn(AndroidSchedulers.mainThread(), 1)
                        .onBackpressureDrop()
                        .flatMap(func, 1);
            }
        };
    }

    // Emits the first item that matches and then unsubscribes upstream. If upstream completes
    // without a match, defaultValue is emitted. If it never completes, nothing is emitted.
    public static <T> Observable.Transformer<T, T> firstOrDefaultWhere(
            final Func1<T, Boolean> predicate,
            final T defaultValue
    ) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.filter(predicate).firstOrDefault(defaultValue);
            }
        };
    }

    @SuppressWarnings("unused")
    public enum RxUtilsSingleton {
        INSTANCE
    }
}
