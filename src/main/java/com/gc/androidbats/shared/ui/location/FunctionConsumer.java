/*
 * Adapts a Kotlin Function1 to an RxJava Action1 so that it can be passed as a subscriber's onNext
 * callback.
 */
package com.gc.androidbats.shared.ui.location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class FunctionConsumer implements Action1 {

        private final Function1 function;

        FunctionConsumer(Function1 function) {

            this.function = function;
        }

        @Override
        public final void call(Object o) {
            Object object = this.function.invoke(o);
            // The function's result is only checked for null and then thrown away; a null result
            // throws here.
            Intrinsics.checkExpressionValueIsNotNull(object, "invoke(...)");
        }
    }
