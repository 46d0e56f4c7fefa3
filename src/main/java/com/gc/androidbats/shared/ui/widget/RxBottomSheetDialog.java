/*
 * Bottom sheet fragment that reports one result through an Observable. showAndObserve shows the
 * sheet when subscribed and keeps the subscriber. emitResult sends a value and then completes,
 * while cancelling sends null before completing.
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import rx.Observable;
import rx.Subscriber;

public class RxBottomSheetDialog<T> extends BottomSheetDialogFragment {

    private Subscriber<? super T> subscriber;

    protected void emitResult(T result) {
        if (this.subscriber != null) {
            this.subscriber.onNext(result);
            this.subscriber.onCompleted();
        }
    }

    public Observable<T> showAndObserve(FragmentManager manager, String tag) {
        return Observable.create(s -> {
            this.subscriber = s;
            this.show(manager, tag);
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.subscriber != null) {
            // Cancelling emits null, unlike RxDialogFragment, which only completes, so subscribers
            // must handle a null result.
            this.subscriber.onNext(null);
            this.subscriber.onCompleted();
        }
    }
}
