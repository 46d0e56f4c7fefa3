/*
 * onErrorReturn function for loadGame. Any Throwable becomes a null game, so a failed load emits
 * null and completes.
 */
package com.gc.androidbats.tournamenthome.presenter;

import rx.functions.Func1;

final class NullOnError<T, R> implements Func1 {

    public final Void call(Throwable it) {
        return null;
    }

    public Object call(Object it) {
        return call((Throwable) it);
    }

    NullOnError() {
    }
    public static final NullOnError INSTANCE = new NullOnError();
}
