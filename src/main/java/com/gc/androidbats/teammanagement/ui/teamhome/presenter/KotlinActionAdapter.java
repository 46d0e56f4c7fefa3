package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

// Lets a Kotlin function be passed where an Rx Action1 is expected
final class KotlinActionAdapter implements Action1 {
    private final Function1 action;

    KotlinActionAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public final void call(Object value) {
        // Throws if the wrapped function returns null; the Timber wrappers always return Unit.
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(value), "invoke(...)");
    }
}
