/*
 * Empty success callback for subscriptions where only errors matter, such as the save in
 * setRsvpEnabled.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import rx.functions.Action1;

final class NoOpAction<T> implements Action1<Void> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {

    }

    public final void call(Void ignored) {
    }
}
