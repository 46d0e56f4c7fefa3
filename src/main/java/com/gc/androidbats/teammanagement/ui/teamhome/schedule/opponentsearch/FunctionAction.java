package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import j.f0.c.Function1;
import j.f0.d.Intrinsics;

import o.r.Action1;

/**
 * Adapts a Kotlin Function1 to an Rx Action1, dropping its result.
 */
public final class FunctionAction implements Action1 {
    private final Function1 function;

    public FunctionAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        Intrinsics.a(function.invoke(value), "invoke(...)");
    }
}
