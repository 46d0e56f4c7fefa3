package com.gc.androidbats.gamestream.ui.radio;

import j.f0.c.Function1;
import j.f0.d.Intrinsics;

import o.r.Action1;

/**
 * Adapts an error-handling function to an Action1 and discards its result.
 */
final class InvokeErrorAction implements Action1 {
    private final Function1 function;

    @Override
    public final void call(final Object value) {
        Object result = this.function.invoke(value);
        Intrinsics.a(result, "invoke(...)");
    }

    InvokeErrorAction(final Function1 function) {
        this.function = function;
    }
}
