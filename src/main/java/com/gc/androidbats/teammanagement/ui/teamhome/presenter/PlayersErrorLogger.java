package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;

import p.a.Timber;

/**
 * Function reference to Timber's e(Throwable), used for player loading errors.
 */
final class PlayersErrorLogger extends FunctionReference implements Function1 {
    public static final PlayersErrorLogger INSTANCE = new PlayersErrorLogger();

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

    PlayersErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.a;
    }

    public final void invoke(Throwable throwable) {
        // Logs only; the view does not get showPlayers on failure.
        Timber.b(throwable);
    }
}
