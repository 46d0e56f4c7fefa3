package com.gc.androidbats.shared.ui.location;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;

import p.a.Timber;

/**
 * Same logging function as ThrowableLogger; this instance serves as the error handler of the
 * results subscription.
 */
final class ThrowableLoggerSecond extends FunctionReference implements Function1 {
   public static final ThrowableLoggerSecond instance=new ThrowableLoggerSecond();

    ThrowableLoggerSecond() {
        super(1);
    }

    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.a(Timber.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.a;
    }

    public final void invoke(Throwable throwable) {
        Timber.b(throwable);
    }
}
