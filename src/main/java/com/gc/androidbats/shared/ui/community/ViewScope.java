/*
 * A DisposableHolder owns one CompositeSubscription. disposeAll clears it, unsubscribing every
 * added subscription while leaving the composite usable for new ones.
 */
package com.gc.androidbats.shared.ui.community;

import android.view.View;

import rx.subscriptions.CompositeSubscription;

public interface ViewScope<V extends View> {
    final class DisposableHolder {
        private final CompositeSubscription disposables = new CompositeSubscription();

        public final CompositeSubscription getDisposables() {
            return disposables;
        }

        public final void disposeAll() {
            disposables.clear();
        }
    }
}
