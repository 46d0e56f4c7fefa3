/*
 * Package-private Action1 adapter around a Kotlin one-argument function, used for the settings
 * callback and the error handlers.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

final class KotlinFunctionAction implements Action1 {
    private final Function1 function;

    KotlinFunctionAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object p1) {
        // A null function result fails the not-null check and throws.
        Object invoke = function.invoke(p1);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
