/*
 * Adapts a Kotlin one-argument function to an RxJava Action1. Each call invokes the function with
 * the value, throws if the function returns null, and otherwise discards the result.
 */
package com.gc.androidbats.shared.ui.selectusers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ActionWrapper implements Action1 {
    private final Function1 function;

    ActionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
