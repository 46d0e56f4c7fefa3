package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import j.f0.c.Function1;
import j.f0.d.Intrinsics;

import o.r.Action1;

// Lets a Kotlin function be passed where an Rx Action1 is expected
final class KotlinActionAdapter implements Action1 {
    private final Function1 action;

    KotlinActionAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public final void call(Object value) {
        // Throws if the wrapped function returns null; the Timber wrappers always return Unit.
        Intrinsics.a(this.action.invoke(value), "invoke(...)");
    }
}
