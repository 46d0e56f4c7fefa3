/*
 * Function reference to Timber.e(Throwable) that refreshTournament wraps in
 * PackageFunctionActionAdapter to log errors from the tournament fetch. invoke(Object) casts to
 * Throwable, so any other argument throws ClassCastException. The getters report name "e", owner
 * Timber and the JVM signature.
 */
package com.gc.androidbats.tournamenthome.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

final class TournamentErrorLogger extends FunctionReference implements Function1 {

    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        Timber.e(p1);
    }

    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    TournamentErrorLogger() {
        super(1);
    }
    public static final TournamentErrorLogger INSTANCE = new TournamentErrorLogger();
}
