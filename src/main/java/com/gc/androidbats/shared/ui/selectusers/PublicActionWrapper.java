package com.gc.androidbats.shared.ui.selectusers;

import j.f0.c.Function1;
import j.f0.d.Intrinsics;

import o.r.Action1;

/**
 * Lets a Function1 serve as an Action1. The result is dropped, but a null result fails the check.
 */
public final class PublicActionWrapper implements Action1 {
    private final Function1 function;

    public PublicActionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
