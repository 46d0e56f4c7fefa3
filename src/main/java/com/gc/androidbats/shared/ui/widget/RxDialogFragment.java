package com.gc.androidbats.shared.ui.widget;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import o.g_2;
import o.n_2;

public class RxDialogFragment<T> extends DialogFragment {

    private n_2<? super T> subscriber;

    public static <T> g_2<T> obtainOrCreate(FragmentManager manager, String tag, Factory<T> factory) {
        return obtainWith(manager, tag, factory, (fragment) -> {});
    }

    /**
     * An existing fragment with this tag, for example one rebuilt after a configuration change, is
     * subscribed again instead of shown a second time.
     */
    public static <T> g_2<T> obtainWith(FragmentManager manager, String tag, Factory<T> factory, FragmentConsumer consumer) {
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

    public g_2<T> showAndObserve(FragmentManager manager, String tag) {
        // The dialog is shown only when the observable is subscribed, and each new subscription
        // replaces the earlier subscriber.
        return g_2.create(new g_2.a<T>() {
            @Override
            public void call(n_2<? super T> s) {
                subscriber = s;
                show(manager, tag);
            }
        });
    }

    /**
     * Unlike emitResult, this does not complete, so more values can follow.
     */
    protected void emitNext(T result) {
        if (this.subscriber != null) {
            this.subscriber.onNext(result);
        }
    }

    public g_2<T> asObservable() {
        return g_2.create(s -> subscriber = s);
    }

    /**
     * A cancel completes without a value, so a cancelled dialog emits nothing at all.
     */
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
