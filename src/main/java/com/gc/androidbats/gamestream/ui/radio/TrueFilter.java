/*
 * An Rx predicate, shared as one instance, that is true only for Boolean true; false and null give
 * false, and an input that is not a Boolean fails the cast in call.
 */
package com.gc.androidbats.gamestream.ui.radio;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

final class TrueFilter<T, R> implements Func1 {
    public static final TrueFilter INSTANCE;

    public final boolean isTrue(Boolean value) {
        return Intrinsics.areEqual(value, true);
    }

    @Override
    public Object call(Object value) {
        return this.isTrue((Boolean) value);
    }

    TrueFilter() {
    }

    static {
        TrueFilter instance = new TrueFilter();
        INSTANCE = instance;
    }
}
