package com.gc.androidbats.shared.ui.location;

import j.f0.c.Function1;
import j.f0.d.Intrinsics;

import o.r.Action1;

/**
 * Adapts a Function1 to an Action1 so it can be used as a subscriber callback; the return value is
 * dropped.
 */
final class FunctionConsumer implements Action1 {

        private final Function1 function;

        FunctionConsumer(Function1 function) {

            this.function = function;
        }

        @Override
        public final void call(Object o) {
            Object object = this.function.invoke(o);
            Intrinsics.a(object, "invoke(...)");
        }
    }
