/*
 * Adapts a Kotlin Function1 into an RxJava Action1 that passes each value to the function and
 * fails if the function returns null.
 */
package com.gc.androidbats.shared.ui.filter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ActionWrapper implements Action1 {
    private final Function1 listener;

    ActionWrapper(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void call(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(listener.invoke(value), "invoke(...)");
    }
}
