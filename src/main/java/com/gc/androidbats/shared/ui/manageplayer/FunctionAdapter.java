/*
 * Adapts a Kotlin one-argument function to an RxJava Func1 and returns whatever the wrapped
 * function returns, null included.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

final class FunctionAdapter implements Func1 {
    private final Function1 function;

    @Override
    public final Object call(Object t) {
        return this.function.invoke(t);
    }

    FunctionAdapter(Function1 function) {
        this.function = function;
    }
}
