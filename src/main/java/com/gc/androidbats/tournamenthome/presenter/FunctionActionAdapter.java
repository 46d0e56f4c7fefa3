/*
 * Adapts a Kotlin Function1 to an RxJava Action1; refreshGame uses it to wrap RefreshErrorLogger
 * as its error callback.
 */
package com.gc.androidbats.tournamenthome.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class FunctionActionAdapter implements Action1 {

    public void call(Object p1) {
        Object result = this.function.invoke(p1);
        // The result is discarded, but it must not be null or Intrinsics throws.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    public FunctionActionAdapter(Function1 function) {
        this.function = function;
    }

    private final Function1 function;
}
