/*
 * Publicly constructible Action1 that calls the wrapped Kotlin function with each value. It throws
 * if the function returns null and otherwise ignores the returned value.
 */
package com.gc.androidbats.shared.ui.selectusers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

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
