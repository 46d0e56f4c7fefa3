package com.gc.androidbats.teammanagement.ui.teaminfo;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;

import p.a.Timber;

// Function reference to Timber's error logging, used as an error callback.
final class ErrorLogFunctionSecond extends FunctionReference implements Function1 {
    /**
     * One shared, stateless instance.
     */
    public static final ErrorLogFunctionSecond INSTANCE = new ErrorLogFunctionSecond();

    ErrorLogFunctionSecond() {
        // The arity of the referenced function is 1: it takes one Throwable.
        super(1);
    }

    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.a((Class)Timber.class);
    }

    public final String getSignature() {
        // JVM descriptor: takes one Throwable and returns void.
        return "e(Ljava/lang/Throwable;)V";
    }

    /**
     * Generic Kotlin entry point; a non-Throwable argument fails with a ClassCastException.
     * Returns Unit as Kotlin expects.
     */
    public Object invoke(Object arg) {
        invoke((Throwable) arg);
        return Unit.a;
    }

    public final void invoke(Throwable throwable) {
        Timber.b(throwable);
    }
}
