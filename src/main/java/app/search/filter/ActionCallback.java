/*
 * Adapts a Kotlin one-argument function to an RxJava Action1: each call forwards its argument to
 * the function and drops the function's result.
 */
package app.search.filter;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class ActionCallback implements Action1 {

    private final Function1 callback;

    ActionCallback(Function1 callback) {
        this.callback = callback;
    }

    //noinspection unchecked
    @Override
    @SuppressWarnings("unchecked")
    public final void call(Object arg) {
        callback.invoke(arg);
    }
}
