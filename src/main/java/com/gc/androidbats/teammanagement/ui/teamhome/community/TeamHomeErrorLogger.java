/*
 * Singleton function that logs a Throwable with Timber.e, used in doOnError on the role stream,
 * where it logs without stopping the error from passing on.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

final class TeamHomeErrorLogger extends FunctionReference implements Function1 {
    public static final TeamHomeErrorLogger INSTANCE = new TeamHomeErrorLogger();

    TeamHomeErrorLogger() {
        super(1);
    }

    @Override
    public final String getName() {
        // Name, owner and signature describe Timber.e(Throwable) for Kotlin reflection.
        return "e";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object p1) {
        // Casts its argument, so a non-Throwable input throws ClassCastException; otherwise
        // returns Unit.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        Timber.e(p1);
    }
}
