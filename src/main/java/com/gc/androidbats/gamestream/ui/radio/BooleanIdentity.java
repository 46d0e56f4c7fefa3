/*
 * An Rx mapping function, shared as one instance, that returns its Boolean input unchanged; an
 * input that is not a Boolean fails the cast in call.
 */
package com.gc.androidbats.gamestream.ui.radio;

import rx.functions.Func1;

final class BooleanIdentity<T, R> implements Func1<T, R> {
    public static final BooleanIdentity INSTANCE;

    public final Boolean identity(Boolean it) {
        return it;
    }

    @Override
    public Object call(Object value) {
        return this.identity((Boolean) value);
    }

    BooleanIdentity() {
    }

    static {
        BooleanIdentity instance = new BooleanIdentity();
        INSTANCE = instance;
    }
}
