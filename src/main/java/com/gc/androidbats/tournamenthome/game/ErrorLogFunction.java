package com.gc.androidbats.tournamenthome.game;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;
import p.a.Timber;

/**
 * Function reference to Timber's e(Throwable), used as the error handler for action subscriptions.
 */
final class ErrorLogFunction extends FunctionReference implements Function1 {
    ErrorLogFunction() {
        super(1);
    }
    @Override
    public Object invoke(Object argument) {
        this.invoke((Throwable)argument);
        return Unit.a;
    }

    public final void invoke(Throwable error) {
        Timber.b(error);
    }

    /**
     * Name, owner and signature describe the referenced Timber method for reflection.
     */
    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.a(Timber.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();
}
