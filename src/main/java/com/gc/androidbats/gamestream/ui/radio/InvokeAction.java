/*
 * Adapts a Kotlin one-argument function to an Rx action: each value is passed to the function, and
 * a null result throws.
 */
package com.gc.androidbats.gamestream.ui.radio;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class InvokeAction implements Action1 {
    private final Function1 function;

    @Override
    public final void call(final Object value) {
        Object result = this.function.invoke(value);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    InvokeAction(final Function1 function) {
        this.function = function;
    }
}
