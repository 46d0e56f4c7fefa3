package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;

import p.a.Timber;

/**
 * Function reference to Timber's e(Throwable), used for view event stream errors.
 */
final class EventsErrorLogger extends FunctionReference implements Function1 {
    public static final EventsErrorLogger INSTANCE = new EventsErrorLogger();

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

    EventsErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.a;
    }

    public final void invoke(Throwable throwable) {
        // Logs only; the event subscription ends after this.
        Timber.b(throwable);
    }
}
