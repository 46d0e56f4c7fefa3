/*
 * Adapts a Kotlin one-argument function to an RxJava Action1: call passes its argument to the
 * wrapped function and fails if that function returns null.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ActionAdapter implements Action1 {
    private final Function1 action;

    @Override
    public final void call(Object it) {
        Function1 function = this.action;
        Object result = function.invoke(it);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    ActionAdapter(Function1 action) {
        this.action = action;
    }
}
