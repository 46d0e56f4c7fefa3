package com.gc.androidbats.util.livegames;

import j.f0.c.l_2;
import j.f0.d.k_2;

/**
 * Adapts a one-argument function to the o.r.b action interface and discards its result. The null
 * check on the result still applies.
 */
final class FunctionActionAdapter implements o.r.b {
    private final l_2 function;

    FunctionActionAdapter(l_2 function) {
        this.function = function;
    }

    @Override public final void call(Object value) {
        k_2.a(this.function.invoke(value), "invoke(...)");
    }
}
