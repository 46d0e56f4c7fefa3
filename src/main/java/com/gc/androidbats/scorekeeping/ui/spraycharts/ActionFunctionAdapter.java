/*
 * Lets a Kotlin one-argument function serve as an RxJava Action1 callback, passing each value to
 * it and dropping its result.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public final class ActionFunctionAdapter implements Action1 {
    private final Function1 function;

    public ActionFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public void call(Object value) {
        function.invoke(value);
    }
}
