/*
 * Lets an RxJava Action1 run a Kotlin Function1, so the Timber-logging references can fill the
 * error slot of subscribe.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

// Adapts a Kotlin function to an Rx action.
final class KotlinActionAdapter implements Action1 {
    private final Function1 function;

    KotlinActionAdapter(Function1 function) {

        this.function = function;
    }

    public final void call(Object arg) {
        // The function's result is discarded after a non-null check.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(arg), "invoke(...)");
    }
}
