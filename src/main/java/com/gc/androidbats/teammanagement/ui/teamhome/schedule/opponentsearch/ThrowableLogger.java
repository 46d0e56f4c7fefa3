package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;

import p.a.Timber;

/**
 * Function reference that logs a Throwable through Timber. It is used as the error handler of team
 * fetches, so failures are logged only.
 */
final class ThrowableLogger extends FunctionReference implements Function1 {
    public static final ThrowableLogger instance = new ThrowableLogger();

    ThrowableLogger() {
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
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.a;
    }

    public final void invoke(Throwable error) {
        Timber.b(error);
    }
}
