/*
 * Adapts a Kotlin one-argument function to an RxJava Action1; the presenter uses it as the error
 * handler for section picks.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class KotlinActionWrapper implements Action1 {
    private final Function1 function;

    public KotlinActionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object p1) {
        // The result is discarded, but a null result fails the not-null check.
        Object invoke = function.invoke(p1);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
