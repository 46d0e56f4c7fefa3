package com.gc.androidbats.shared.ui.eventinvitees;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;
import p.a.Timber;

/**
 * Same throwable logger as ErrorLogFunction1; used as the error handler for the invitee fetch
 * stream.
 */
final class ErrorLogFunction3 extends FunctionReference implements Function1 {
    public static final ErrorLogFunction3 INSTANCE = new ErrorLogFunction3();

    ErrorLogFunction3() {
        super(1);
    }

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

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.a;
    }

    /**
     * Always returns normally, so a logged error does not propagate further.
     */
    public final void invoke(Throwable th) {
        Timber.b(th);
    }
}
