package com.gc.androidbats.tournamenthome.game;

import j.f0.c.Function1;
import j.f0.d.Intrinsics;
import o.r.Action1;

/**
 * Lets a one-argument function be passed where an Action1 is expected.
 */
final class FunctionActionAdapter implements Action1 {
    private final Function1 function;

    FunctionActionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        // The function's result is only checked to be non-null; its value is discarded.
        Intrinsics.a(this.function.invoke(t), "invoke(...)");
    }
}
