package com.gc.androidbats.shared.ui.location;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;

import p.a.Timber;

/**
 * Function object that passes a Throwable to Timber for logging; it is used on errors of the query
 * stream.
 */
final class ThrowableLogger extends FunctionReference implements Function1 {
   public static final ThrowableLogger instance=new ThrowableLogger();

    ThrowableLogger() {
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
        // Returns Unit so the object can serve as a Function1.
        invoke((Throwable) o);
        return Unit.a;
    }

    public final void invoke(Throwable throwable) {
        Timber.b(throwable);
    }
}
