package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;

import p.a.Timber;

/**
 * Function reference to Timber's e(Throwable), used as the reload error handler.
 */
final class ReloadErrorLogger extends FunctionReference implements Function1 {
    public static final ReloadErrorLogger INSTANCE = new ReloadErrorLogger();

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

    ReloadErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.a;
    }

    public final void invoke(Throwable throwable) {
        // Logs the throwable only; the subscription is not retried.
        Timber.b(throwable);
    }
}
