package com.gc.androidbats.shared.ui.manageplayer;

import j.f0.c.Function1;
import j.f0.d.Intrinsics;

import o.r.Action1;

/**
 * Lets a Function1 be used as an Action1; its result must not be null or the check throws.
 */
final class ActionAdapter implements Action1 {
    private final Function1 action;

    @Override
    public final void call(Object it) {
        Function1 function = this.action;
        Object result = function.invoke(it);
        Intrinsics.a(result, "invoke(...)");
    }

    ActionAdapter(Function1 action) {
        this.action = action;
    }
}
