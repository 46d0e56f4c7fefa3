/*
 * Wraps Retrofit's RxJava 1 call adapter so that each Observable it produces gets the configured
 * schedulers and has its errors passed through ErrorMapper. get() asks the stock
 * RxJavaCallAdapterFactory first and returns null when it declines the return type, letting
 * Retrofit try other factories; otherwise adapt() builds the delegate's Observable, applies
 * subscribeOn and observeOn where set, and then maps errors.
 */
package app.analytics.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

/**
 * Adapter factory for RxJava that makes calls run on the specified subscribe/observeOn schedulers
 * and maps their errors through {@link ErrorMapper}.
 */
public class RxCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Created with create(), so the delegate's Observables are synchronous; all threading comes
     * from the schedulers held here.
     */
    RxJavaCallAdapterFactory delegateFactory = RxJavaCallAdapterFactory.create();

    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    public RxCallAdapterFactory(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<Object, Observable<?>> delegateAdapter = (CallAdapter<Object, Observable<?>>) delegateFactory.get(type, annotations, retrofit);
        if (delegateAdapter != null) {
            return new SchedulingCallAdapter(delegateAdapter);
        } else {
            return null;
        }
    }

    final class SchedulingCallAdapter implements CallAdapter<Object, Observable<?>> {
        CallAdapter<Object, Observable<?>> delegate;

        SchedulingCallAdapter(CallAdapter<Object, Observable<?>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Observable<?> adapt(Call<Object> call) {
            // Scheduling is applied before error mapping, so errors raised while running on the
            // scheduler are mapped as well.
            return mapErrors(applySchedulers(call));
        }

        private <T> Observable<T> mapErrors(Observable<T> observable) {
            return observable.onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                @Override
                public Observable<? extends T> call(Throwable throwable) {
                    return Observable.error(ErrorMapper.mapIllegalState(throwable));
                }
            });
        }

        /**
         * Each scheduler is applied only when it is non-null; with both null the delegate's
         * Observable is returned as is. NetworkModule passes Schedulers.io() and null, so only
         * subscribeOn runs there.
         */
        private <T> Observable<?> applySchedulers(final Call<T> call) {
            if (subscribeScheduler != null && observeScheduler != null) {
                return delegate.adapt((Call<Object>) call).subscribeOn(subscribeScheduler).observeOn(observeScheduler);
            } else if (subscribeScheduler != null && observeScheduler == null) {
                return delegate.adapt((Call<Object>) call).subscribeOn(subscribeScheduler);
            } else if (subscribeScheduler == null && observeScheduler != null) {
                return delegate.adapt((Call<Object>) call).observeOn(observeScheduler);
            }

            return delegate.adapt((Call<Object>) call);
        }
    }
}
