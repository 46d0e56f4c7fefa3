package com.gc.androidbats.teammanagement.ui.teamhome.community;

import j.f0.c.Function1;
import j.f0.d.Intrinsics;
import o.r.Action1;

/**
 * Adapts a Kotlin Function1 to an Rx Action1, discarding the result. A null result fails the
 * check.
 */
final class KotlinFunctionAction implements Action1 {
    private final Function1 function;

    KotlinFunctionAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object p1) {
        Object invoke = function.invoke(p1);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
