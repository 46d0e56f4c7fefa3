package com.gc.androidbats.util.livegames;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to the Action1 action interface and discards its result. The null
 * check on the result still applies.
 */
final class FunctionActionAdapter implements rx.functions.Action1 {
    private final Function1 function;

    FunctionActionAdapter(Function1 function) {
        this.function = function;
    }

    @Override public final void call(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
