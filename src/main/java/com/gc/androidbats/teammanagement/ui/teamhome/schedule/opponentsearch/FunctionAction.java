/*
 * Adapts a Kotlin Function1 to an RxJava Action1 so it can be passed to subscribe; each value goes
 * to the function, and a null result throws.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class FunctionAction implements Action1 {
    private final Function1 function;

    public FunctionAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(value), "invoke(...)");
    }
}
