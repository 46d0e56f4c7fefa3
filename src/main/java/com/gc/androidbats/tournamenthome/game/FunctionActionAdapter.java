/*
 * Adapts a Kotlin Function1 to an Rx Action1 so Kotlin function objects, such as
 * ErrorLogFunction.INSTANCE, can be passed as subscriber callbacks.
 */
package com.gc.androidbats.tournamenthome.game;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

final class FunctionActionAdapter implements Action1 {
    private final Function1 function;

    FunctionActionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        // The function's result is discarded, but a null result throws here.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
