/*
 * Base dialog fragment that delivers its result through an RxJava 1 Observable; subclasses call
 * emitResult for a final value or emitNext for intermediate ones. obtainWith first looks for a
 * fragment already registered under the tag. If one exists, it hands that fragment to the consumer
 * and attaches a new subscriber via asObservable rather than showing a second dialog. Otherwise it
 * creates a fragment from the factory and shows it on subscription. Cancelling completes the
 * stream without a value.
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import rx.Observable;
import rx.Subscriber;

public class RxDialogFragment<T> extends DialogFragment {

    /**
     * One subscriber at a time; each subscription through showAndObserve or asObservable
     * overwrites it.
     */
    private Subscriber<? super T> subscriber;

    public static <T> Observable<T> obtainOrCreate(FragmentManager manager, String tag, Factory<T> factory) {
        return obtainWith(manager, tag, factory, (fragment) -> {});
    }

    public static <T> Observable<T> obtainWith(FragmentManager manager, String tag, Factory<T> factory, FragmentConsumer consumer) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment instanceof RxDialogFragment) {
            consumer.accept(fragment);
            //noinspection unchecked
            return ((RxDialogFragment<T>) fragment).asObservable();
        } else {
            return factory.create().showAndObserve(manager, tag);
        }
    }

    protected void emitResult(T result) {
        if (this.subscriber != null) {
            this.subscriber.onNext(result);
            this.subscriber.onCompleted();
        }
    }

    public Observable<T> showAndObserve(FragmentManager manager, String tag) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> s) {
                subscriber = s;
                show(manager, tag);
            }
        });
    }

    protected void emitNext(T result) {
        if (this.subscriber != null) {
            this.subscriber.onNext(result);
        }
    }

    public Observable<T> asObservable() {
        // Does not show the dialog; it only attaches the subscriber, for a fragment that is
        // already shown.
        return Observable.create(s -> subscriber = s);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.subscriber != null) {
            this.subscriber.onCompleted();
        }
    }

    public interface Factory<T> {
        RxDialogFragment<T> create();
    }

    public interface FragmentConsumer {
        void accept(Fragment fragment);
    }
}
