package com.gc.androidbats.util.livegames;

import j.f0.c.l_2;
import j.f0.d.i_2;
import j.f0.d.w;
import j.h0.e_2;
import j.y;

/**
 * Single-argument function object that forwards a Throwable to p.a.a.b. The name, owner and
 * signature describe that target method.
 */
final class ThrowableLogFunction extends i_2 implements l_2 {
    public static final ThrowableLogFunction INSTANCE = new ThrowableLogFunction();

    ThrowableLogFunction() {
        super(1);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final e_2 getOwner() {
        return w.a(p.a.a.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    /**
     * The generic entry point casts its argument, so any non-Throwable value fails with
     * ClassCastException.
     */
    @Override public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return y.a;
    }

    public final void invoke(Throwable throwable) {
        p.a.a.b(throwable);
    }
}
